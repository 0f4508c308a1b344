package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Quiet-zone (margin) check level shared by the 1D code types. Sent as its ordinal.
 */
public enum ClassMarginCheck {
    /** No margin check */
    NONE,
    /** Normal margin check */
    NORMAL,
    /** Strict margin check */
    STRICT
}
