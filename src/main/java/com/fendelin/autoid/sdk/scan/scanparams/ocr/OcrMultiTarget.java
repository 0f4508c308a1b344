package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * Arrangement of several substrings and the separator put between them in the output.
 */
public class OcrMultiTarget {
    public Ocr.SubstringArrangement substringArrangement;
    public boolean separatorEnable;
    /** Separator character code */
    public int separator;

    public void setDefault() {
        this.substringArrangement = Ocr.SubstringArrangement.AUTO;
        this.separatorEnable = false;
        // 0x20 is a space.
        this.separator = 0x20;
    }
}
