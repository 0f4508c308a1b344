package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Feedback on a successful decode, and whether its image is saved.
 */
public class Success extends FeedbackParams {
    /**
     *  Feedback pattern (on period, off period, repeat count)
     */
    public FeedbackPattern pattern;
    /**
     * Saving of the decoded image
     */
    public ImageOutput image;

    public Success() {
        super();
        this.pattern = new FeedbackPattern();
        this.image = new ImageOutput();
    }

    /**
     * Restores all parameter settings to the factory settings.
     */
    @Override
    public void setDefault() {
        this.sound = FeedbackParams.SoundType.BUZZER;
        this.vibrator = false;
        this.led = FeedbackParams.Led.GREEN;
        this.soundTone = 15;
        this.pattern.onPeriod = 100;
        this.pattern.offPeriod = 0;
        this.pattern.repeatCount = 1;
        this.image.setDefault();
    }
}
