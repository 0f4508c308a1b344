package com.rscja.deviceapi.entity;

/**
 * One decode outcome of the 2D engine. Result codes: 1 success, 0 timeout, -1 cancelled,
 * -2 failure, -3 engine error.
 */
public class BarcodeEntity {
    private byte[] barcodeBytesData;
    private int barcodeSymbology = -1;
    private String barcodeData;
    private String barcodeName;
    private int decodeTime = -1;
    private int resultCode = -2;

    public BarcodeEntity() {
    }

    public byte[] getBarcodeBytesData() {
        return barcodeBytesData;
    }

    public void setBarcodeBytesData(byte[] barcodeBytesData) {
        this.barcodeBytesData = barcodeBytesData;
    }

    public int getBarcodeSymbology() {
        return barcodeSymbology;
    }

    public void setBarcodeSymbology(int barcodeSymbology) {
        this.barcodeSymbology = barcodeSymbology;
    }

    public String getBarcodeData() {
        return barcodeData;
    }

    public void setBarcodeData(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    public String getBarcodeName() {
        return barcodeName;
    }

    public void setBarcodeName(String barcodeName) {
        this.barcodeName = barcodeName;
    }

    public int getDecodeTime() {
        return decodeTime;
    }

    public void setDecodeTime(int decodeTime) {
        this.decodeTime = decodeTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
