package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Holds the image-save setting. The field is null until setDefault is called, since no constructor
 * assigns it.
 */
public class ImageOutput {
    /**
     * Save the barcode scanning image. <br/>
     */
    public Save save;

    /**
     * Restores all parameter settings to the factory settings.
     */
    public void setDefault() {
        this.save = Save.DISABLE;
    }

    /**
     * The save option. <br/>
     */
    public enum Save {
        /**
         * Does not save. <br/>
         */
        DISABLE,

        /**
         * Saves when decoded successfully. <br/>
         */
        SAVE_AFTER_SCAN_SUCCESS,
    }

    /**
     * Each distance carries a fixed integer code, 1 to 3, read through getValue rather than
     * ordinal.
     */
    public enum Distance {
        NEAR(1),

        MIDDLE(2),

        FAR(3);

        int value;

        Distance(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
