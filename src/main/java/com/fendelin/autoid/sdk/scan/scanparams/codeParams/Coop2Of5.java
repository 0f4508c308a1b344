package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * COOP 2 of 5 settings.
 */
public class Coop2Of5 {
    /** Minimum code length */
    public int minLength;
    /** Maximum code length */
    public int maxLength;
    /** Margin check level */
    public ClassMarginCheck marginCheck;
    /** Number of matching decodes needed for a result */
    public int decodeMatchCount;
}
