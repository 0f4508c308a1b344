package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Industrial 2 of 5 settings.
 */
public class Industrial2Of5 {
    /** Minimum code length */
    public int minLength;
    /** Maximum code length */
    public int maxLength;
    /** Verify the check digit */
    public boolean verifyCheckDigit;
    /** Report the check digit */
    public boolean reportCheckDigit;
    /** Margin check level */
    public ClassMarginCheck marginCheck;
    /** Number of matching decodes needed for a result */
    public int decodeMatchCount;
}
