package com.fendelin.autoid.sdk.scan.scanparams.ocr;

/**
 * Clean-up of a read string before output.
 */
public class OcrStringOutput {
    public boolean removeSpaces;
    public boolean removeMarks;
    public String trimmingWordLists;

    public void setDefault() {
        this.removeSpaces = false;
        this.removeMarks = false;
        this.trimmingWordLists = "";
    }
}
