package com.fendelin.autoid.sdk.scan.scanparams.ocr;

/**
 * Format of a general string substring.
 */
public class OcrStringFormat {
    public String format;

    public void setDefault() {
        this.format = "";
    }
}
