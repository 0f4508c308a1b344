/*
 * Holds aimer settings; setDefault sets a timeout of 25 and turns the aimer LED on.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class Aimer {
    public int aimerTimeout;
    public boolean aimerLed;

    public void setDefault() {
        this.aimerTimeout = 25;
        this.aimerLed = true;
    }
}
