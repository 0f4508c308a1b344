/*
 * Holds keystroke output settings as public mutable fields set by setDefault; unlike IntentOutput,
 * this output is enabled by default.
 */
package com.fendelin.autoid.sdk.scan.scanparams.dataoutput;

public class KeyStrokeOutput {

    public enum DeliveryType {

        INPUT_CONNECTION, //Normal
        KEY_EVENT, //KeyEvent
        CLIPBOARD,//Clipboard

    }

    public boolean enabled;
    public DeliveryType deliveryType;
    public Terminator terminator;
    public int keyEventDelay;
    public String keyEventConversion;

    /**
     * Has the same constants as dataoutput Collection.CodeSeparator except ANY_CHARACTER. The two
     * enums are separate types, so a value must be mapped by name and cannot be assigned across.
     */
    public enum Terminator {
        NONE, //No delimiter
        TAB_KEY,//Tab key
        ENTER_KEY,//Enter key
        CTRL_ENTER_KEY,//Ctrl + Enter key
        EDITOR_ACTION,//Data editing function
    }

    public void setDefault() {
        this.enabled = true;
        this.deliveryType = DeliveryType.INPUT_CONNECTION;
        this.terminator = Terminator.NONE;
        this.keyEventDelay = 0;
        this.keyEventConversion = "";
    }
}
