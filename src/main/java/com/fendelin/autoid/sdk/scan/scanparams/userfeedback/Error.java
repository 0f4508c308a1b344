package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Feedback on a failed decode.
 */
public class Error extends FeedbackParams {
    /**
     *  Feedback pattern (on period, off period, repeat count)
     */
    public FeedbackPattern pattern;

    public Error() {
        super();
        this.pattern = new FeedbackPattern();
    }

    /**
     * Restores all parameter settings to the factory settings.
     */
    @Override
    public void setDefault() {
        this.sound = FeedbackParams.SoundType.BUZZER;
        this.vibrator = true;
        this.led = FeedbackParams.Led.RED;
        this.soundTone = 5;
        this.pattern.onPeriod = 100;
        this.pattern.offPeriod = 100;
        this.pattern.repeatCount = 3;
    }
}
