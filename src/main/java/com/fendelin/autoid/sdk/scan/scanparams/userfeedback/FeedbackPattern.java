package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * On period, off period (ms) and repeat count of a feedback.
 */
public class FeedbackPattern {
    public int onPeriod;
    public int offPeriod;
    public int repeatCount;
}
