package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * Substrings an OCR read looks for: how many, and the type of each.
 */
public class OcrTarget {
    public int substringCounts;
    public Ocr.SubstringType substring1Type;
    public Ocr.SubstringType substring2Type;
    public Ocr.SubstringType substring3Type;
    public Ocr.SubstringType substring4Type;

    public void setDefault() {
        // One date substring; the unused types still need values the service accepts.
        this.substringCounts = 1;
        this.substring1Type = Ocr.SubstringType.DATE;
        this.substring2Type = Ocr.SubstringType.DATE;
        this.substring3Type = Ocr.SubstringType.DATE;
        this.substring4Type = Ocr.SubstringType.DATE;
    }
}
