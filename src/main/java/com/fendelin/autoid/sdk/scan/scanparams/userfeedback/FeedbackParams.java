package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Sound, vibration and LED of one feedback function. Enums are sent as their ordinal.
 */
public abstract class FeedbackParams {
    /**
     * Sound type.
     */
    public enum SoundType {
        /** No sound */
        DISABLE,
        /** Buzzer */
        BUZZER,
        /** Voice */
        VOICE
    }

    /**
     * LED colour.
     */
    public enum Led {
        /** LED off */
        DISABLE,
        RED,
        GREEN,
        BLUE,
        YELLOW
    }

    /** Sound type */
    public SoundType sound;
    /** Sound tone */
    public int soundTone;
    /** Vibration */
    public boolean vibrator;
    /** LED colour */
    public Led led;

    /**
     * Restores all parameter settings to the factory settings.
     */
    public abstract void setDefault();
}
