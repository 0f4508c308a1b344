package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * Feedback settings for OCR results. The constructor creates the pattern, so setDefault can write
 * into it without a null check.
 */
public class OcrAlert extends FeedbackParams {
    /**
     * Feedback pattern (on period, off period, repeat count). <br/>
     */
    public FeedbackPattern pattern;

    /**
     * Result acquisition mode. <br/>
     */
    public ResultMode resultMode;

    public OcrAlert() {
        super();
        this.pattern = new FeedbackPattern();
    }

    /**
     * Restores all parameter settings to the factory settings.
     */
    @Override
    public void setDefault() {
        // Factory values: a buzzer, vibration and a yellow LED at tone 10, giving two 100 ms
        // pulses with 100 ms gaps.
        this.sound = FeedbackParams.SoundType.BUZZER;
        this.vibrator = true;
        this.led = FeedbackParams.Led.YELLOW;
        this.soundTone = 10;
        this.pattern.onPeriod = 100;
        this.pattern.offPeriod = 100;
        this.pattern.repeatCount = 2;
        // The result mode is set here only, so it stays null until setDefault runs.
        this.resultMode = ResultMode.MODE1;
    }

    /**
     * Result acquisition mode.
     */
    public enum ResultMode {
        /**
         * Capture Style 1
         */
        MODE1,

        /**
         * Capture Style 2
         */
        MODE2,

        /**
         * Capture Style 3
         */
        MODE3,

        /**
         * Capture Style 4
         */
        MODE4,
    }

}
