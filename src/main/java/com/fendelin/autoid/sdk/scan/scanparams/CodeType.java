/*
 * Holds one on/off flag per symbology, and every flag starts false until setDefault or one of the
 * bulk setters runs. setDefault turns on nine symbologies and leaves the other ten off.
 * setAllEnable and setAllDisable both go through setAll to give all nineteen flags one value.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * コードタイプの設定パラメータのクラス
 */
public class CodeType {
    /**
     * JAN/UPC/EAN
     */
    public boolean upcEanJan;
    /**
     * Code128
     */
    public boolean code128;
    /**
     * Code39
     */
    public boolean code39;
    /**
     * ITF
     */
    public boolean itf;
    /**
     * GS1 DataBar
     */
    public boolean gs1DataBar;
    /**
     * DataMatrix
     */
    public boolean datamatrix;
    /**
     * QR Code
     */
    public boolean qrCode;
    /**
     * PDF417
     */
    public boolean pdf417;
    /**
     * Maxi Code
     */
    public boolean maxi;
    /**
     * Industrial 2of5
     */
    public boolean industrial2Of5;
    /**
     * Codabar(NW-7)
     */
    public boolean codabarNw7;
    /**
     * COOP 2of5
     */
    public boolean coop2Of5;
    /**
     * Code93
     */
    public boolean code93;
    /**
     * Composite (A/B) - GS1 DataBar
     */
    public boolean compositeAb_Gs1Databar;
    /**
     * Composite (A/B) - EAN/UPC
     */
    public boolean compositeAb_EanUpc;
    /**
     * Composite - GS1-128
     */
    public boolean composite_Gs1_128;
    /**
     * Postal Code
     */
    public boolean postal;
    /**
     * Aztec
     */
    public boolean aztec;

    /**
     * OCR
     */
    public boolean ocr;

    /**
     * すべてのオプションをデフォルトに設定する
     */
    public void setDefault() {
        // Nine flags end true and ten false, so code93, the three composite variants, postal,
        // aztec, ocr, maxi, industrial2Of5 and coop2Of5 must be turned on by the caller.
        upcEanJan = true;
        code128 = true;
        code39 = true;
        itf = true;
        gs1DataBar = true;
        datamatrix = true;
        qrCode = true;
        pdf417 = true;
        maxi = false;
        industrial2Of5 = false;
        codabarNw7 = true;
        coop2Of5 = false;
        code93 = false;
        compositeAb_Gs1Databar = false;
        compositeAb_EanUpc = false;
        composite_Gs1_128 = false;
        postal = false;
        aztec = false;
        ocr = false;
    }

    /**
     * すべてのコードを対象デコードとする
     */
    public void setAllEnable() {
        // Shares setAll with setAllDisable, so both touch exactly the same set of flags.
        setAll(true);
    }

    /**
     * すべてのコードを対象デコードとしない
     */
    public void setAllDisable() {
        setAll(false);
    }

    /**
     * Writes every field by hand, so a new symbology flag must be added here and in setDefault, or
     * the bulk setters will leave it unchanged.
     */
    private void setAll(boolean flag){
        this.upcEanJan = flag;
        this.code128 = flag;
        this.code39 = flag;
        this.itf = flag;
        this.gs1DataBar = flag;
        this.datamatrix = flag;
        this.qrCode = flag;
        this.pdf417 = flag;
        this.maxi = flag;
        this.industrial2Of5 = flag;
        this.codabarNw7 = flag;
        this.coop2Of5 = flag;
        this.code93 = flag;
        this.compositeAb_Gs1Databar = flag;
        this.compositeAb_EanUpc = flag;
        this.composite_Gs1_128 = flag;
        this.postal = flag;
        this.aztec = flag;
        this.ocr = flag;
    }
}
