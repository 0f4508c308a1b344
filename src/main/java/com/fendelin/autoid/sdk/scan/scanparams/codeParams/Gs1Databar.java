package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * GS1 DataBar settings.
 */
public class Gs1Databar {
    /** Minimum code length */
    public int minLength;
    /** Maximum code length */
    public int maxLength;
    /** GS1 DataBar Omnidirectional */
    public boolean gs1Databar;
    /** GS1 DataBar Stacked */
    public boolean gs1DatabarStacked;
    /** GS1 DataBar Limited */
    public boolean gs1DatabarLimited;
    /** GS1 DataBar Expanded */
    public boolean gs1DatabarExpanded;
    /** GS1 DataBar Expanded Stacked */
    public boolean gs1DatabarExpandStacked;
    /** Fewest rows of an Expanded Stacked code */
    public int gs1DatabarExpandStackedMinNumberOfRows;
    /** Most rows of an Expanded Stacked code */
    public int gs1DatabarExpandStackedMaxNumberOfRows;
    /** Number of matching decodes needed for a result */
    public int decodeMatchCount;
}
