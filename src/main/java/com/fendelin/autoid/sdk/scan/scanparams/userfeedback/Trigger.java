package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Trigger feedback. By default sound, vibration and LED are all off, but the pattern values are
 * still filled in.
 */
public class Trigger extends FeedbackParams {
    /**
     *  Feedback pattern (on period, off period, repeat count)
     */
    public FeedbackPattern pattern;

    public Trigger() {
        super();
        this.pattern = new FeedbackPattern();
    }

    /**
     * Restores all parameter settings to the factory settings.
     */
    @Override
    public void setDefault(){
        this.sound = FeedbackParams.SoundType.DISABLE;
        this.vibrator = false;
        this.led = FeedbackParams.Led.DISABLE;
        this.soundTone = 15;
        this.pattern.onPeriod = 100;
        // A zero off period with one repeat gives a single 100 ms pulse.
        this.pattern.offPeriod = 0;
        this.pattern.repeatCount = 1;
    }

}
