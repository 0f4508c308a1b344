/*
 * Holds aiming and decode-area settings; setDefault disables the aimer target, uses the normal
 * area and read distance, and leaves scanningFormat empty.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

public class Target {

     /**
      * The numbers do not follow declaration order: HORIZONTAL_LINE is 3 and
      * CENTER_POINT_WHEN_PRE_AIMER is 2. Use getValue, because ordinal() would return 2 and 3 for
      * them.
      */
     public enum AimerTarget {

        DISABLE(0), // Disable
        CENTER(1), // Center
        HORIZONTAL_LINE(3), // Horizontal line
        CENTER_POINT_WHEN_PRE_AIMER(2);//Center point when pre-aimer

        int value;

        AimerTarget(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

     public AimerTarget aimerTarget;

     public enum DecodeArea {
        NARROW_1D, // Narrow area 1D
        NARROW_2D, // Narrow area 2D
        NORMAL,  // Normal
    }

     public DecodeArea decodeArea;

     public enum ReadDistance {

        NORMAL, //Normal
        NEAR  // Near distance
    }

     public ReadDistance readDistance;
     public String scanningFormat;

    public void setDefault() {
        this.aimerTarget = AimerTarget.DISABLE;
        this.decodeArea = DecodeArea.NORMAL;
        this.scanningFormat = "";
        this.readDistance = ReadDistance.NORMAL;
    }
}
