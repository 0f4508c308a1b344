/*
 * Holds trigger settings, including a nested hands-free object created with each Trigger;
 * setDefault sets the mode and timeouts and then resets that nested object.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class Trigger {

    public enum TriggerMode {

        NORMAL(0),
        AUTO_OFF(1),
        TRIGGER_AT_RELEASE(2),
        HANDS_FREE(3),
        /**
         * The values jump from 3 to 6, so here ordinal() returns 4 while getValue() returns 6.
         */
        DOUBLE_CLICK(6),
        ;

        int value;

        TriggerMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public TriggerMode triggerMode;

    public class HandsFreeMode {
        public int redundancyTimeout;

        public void setDefault(){
            this.redundancyTimeout = 1000;
        }
    }

    /**
     * Created once for each Trigger and non-static, so it belongs to this instance; setDefault
     * sets its redundancyTimeout to 1000.
     */
    public HandsFreeMode handsFreeMode = new HandsFreeMode();

    public int scannerTimeout;
    public int scannerRendencyTimeout;

    public void setDefault(){
        this.triggerMode = TriggerMode.NORMAL;
        this.scannerTimeout = 25;
        this.scannerRendencyTimeout = 3;
        this.handsFreeMode.setDefault();
    }
}
