/*
 * Holds decoder settings as public enum fields plus a check count. setDefault picks color
 * inversion and illumination LED by device model through ModelUtil and sets every other field the
 * same way on every model.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

import com.fendelin.autoid.sdk.ModelUtil;

public class Decoder{

    public enum MirrorInversion {
       DISABLE,//Disable
        INVERSION,//Inversion
        AUTO,//Auto
        AUTO_QR_DM,//Auto(QR, DM)
    }

    public MirrorInversion mirrorInversion;

    public enum ColorInversion {
        BLACK_ON_WHITE,//Black on white
        WHITE_ON_BLACK,//White on black
        AUTO,//Auto
        AUTO_QR_DM,//Auto(QR, DM)

    }

    public ColorInversion colorInversion;

    public enum IlluminationLed {
        DISABLE(0),
        PARAM1(1),
        PARAM2(2),
        PARAM3(3);

        /**
         * getValue returns the number passed to the constructor, which here equals the ordinal;
         * the field is package-private and not final.
         */
        int value;

        IlluminationLed(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public IlluminationLed illuminationLed;

    public enum ScanningLevel {
        NORMAL,
        HARD
    }

    public ScanningLevel scanningLevel;

    public enum FilterSetting {
        DISABLE,
        EXPAND_BLACK_WEAK,
        SHRINK_BLACK_WEAK,
        NOISE_REDUCE_WEAK,
        EXPAND_BLACK_STRONG,
        SHRINK_BLACK_STRONG,
        NOISE_REDUCE_STRONG
    }

    public FilterSetting filterSetting;

    public int checkCount;

    public void setDefault() {
        this.mirrorInversion = MirrorInversion.AUTO_QR_DM;
        // When neither is4D() nor isDD() returns true, neither branch runs, so colorInversion and
        // illuminationLed keep whatever they held before, which is null on a fresh object.
        if (ModelUtil.is4D()) {
            this.colorInversion = ColorInversion.AUTO_QR_DM;
            this.illuminationLed = IlluminationLed.PARAM1;
        } else if (ModelUtil.isDD()) {
            this.colorInversion = ColorInversion.AUTO;
            this.illuminationLed = IlluminationLed.DISABLE;
        }
        this.scanningLevel = ScanningLevel.NORMAL;
        this.filterSetting = FilterSetting.DISABLE;
        this.checkCount = 1;
    }
}
