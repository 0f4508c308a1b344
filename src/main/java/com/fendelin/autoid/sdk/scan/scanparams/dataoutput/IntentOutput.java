/*
 * Holds settings for delivering scan results through an intent as public mutable fields, which
 * setDefault fills. Until it runs, every object field is null and enabled is false.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

public class IntentOutput {

    public enum DeliveryType {
        START_ACTIVITY,
        BROADCAST,
    }

    public boolean enabled;

    public DeliveryType deliveryType;
    public String action;
    public String category;
    public String className;
    public String component;
    public String keyCodeType;
    public String keyRawData;
    public String keyData;

    public void setDefault() {
        this.enabled = false;
        this.action = "";
        this.category = "";
        this.component = "";
        this.className = "";

        // These three extra-key names get non-empty defaults, while action, category, component
        // and className default to empty strings.
        this.keyCodeType = "com.fendelin.autoid.scanmanagersdk.code_type";
        this.keyRawData = "com.fendelin.autoid.scanmanagersdk.raw_data";
        this.keyData = "com.fendelin.autoid.scanmanagersdk.data";

        this.deliveryType = DeliveryType.BROADCAST;
    }
}
