package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * CODE93 settings.
 */
public class Code93 {
    /** Minimum code length */
    public int minLength;
    /** Maximum code length */
    public int maxLength;
    /** Margin check level */
    public ClassMarginCheck marginCheck;
    /** Number of matching decodes needed for a result */
    public int decodeMatchCount;
}
