package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * Postal code settings.
 */
public class Postal {
    /** Minimum code length */
    public int minLength;
    /** Maximum code length */
    public int maxLength;
    /** Intelligent Mail barcodes */
    public boolean intelligentMailBarcodes;
    /** Japan Post customer barcodes */
    public boolean japanPostCodes;
}
