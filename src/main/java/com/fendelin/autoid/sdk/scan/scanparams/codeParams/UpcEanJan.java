package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * UPC/EAN/JAN settings.
 */
public class UpcEanJan {
    /** EAN-13/JAN-13 */
    public boolean eanJan13Support;
    /** EAN-8/JAN-8 */
    public boolean eanJan8Support;
    /** UPC-E0 */
    public boolean upcE0Support;
    /** UPC-E1 */
    public boolean enableUpcE1;
    /** Add the number system to UPC-E */
    public boolean addNumberSystemToUpcE;
    /** 2-digit supplemental */
    public boolean supplemental2;
    /** 5-digit supplemental */
    public boolean supplemental5;
    /** Ignore UPC codes without a supplemental */
    public boolean ignoreUpcWithoutSupplemental;
    /** Output as 14-digit GTIN */
    public boolean gtin14DigitsOutput;
    /** Convert UPC-A to EAN-13 */
    public boolean convertUpcAToEan13;
    /** Convert UPC-E to UPC-A */
    public boolean convertUpcEToUpcA;
    /** Convert EAN-8 to EAN-13 */
    public boolean convertEan8ToEan13;
    /** Margin check level */
    public ClassMarginCheck marginCheck;
    /** Number of matching decodes needed for a result */
    public int decodeMatchCount;
}
