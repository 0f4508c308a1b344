package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Feedback when data is sent. It has no pattern.
 */
public class DataSend extends FeedbackParams {

    /**
     * Restores all parameter settings to the factory settings.
     */
    @Override
    public void setDefault() {
        this.sound = FeedbackParams.SoundType.DISABLE;
        this.vibrator = false;
        this.led = FeedbackParams.Led.DISABLE;
        this.soundTone = 15;
    }
}
