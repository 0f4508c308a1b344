/*
 * Holds one decoded barcode taken from a scan broadcast Intent. fromIntent reads the raw bytes,
 * declared length, vendor type byte and decoded text from the extras. The constructor turns the
 * type byte into a Symbology through UrovoSymbologyMapper. Two checks tell apart a zero type byte
 * and a type byte that the mapper turns into UNKNOWN.
 */
package net.syvelin.scanner.vendors.urovo;

import android.content.Intent;

import net.syvelin.scanner.core.models.Symbology;
import net.syvelin.scanner.vendors.urovo.Symbologies.UrovoSymbologyMapper;

public class UrovoScanResult {
    private static final String BARCODE_STRING_TAG = "barcode_string";
    private static final String BARCODE_TYPE_TAG = "barcodeType";
    private static final String DECODE_DATA_TAG = "barcode";
    private static final String BARCODE_LENGTH_TAG = "length";

    private final byte[] raw;
    private final byte rawBarcodeType;
    private final Symbology type;
    private final int length;
    private final String content;

    private UrovoScanResult(byte[] raw, byte rawBarcodeType, int length, String content) {
        this.length = length;
        this.content = content;
        this.raw = raw;
        this.rawBarcodeType = rawBarcodeType;
        // The type is computed once here, so getType and isVendorSpecificBarcodeType always agree
        // with the stored rawBarcodeType.
        this.type = UrovoSymbologyMapper.fromCode(rawBarcodeType);
    }

    public static UrovoScanResult fromIntent(Intent intent) {
        // A missing extra falls back to null for the byte array and the string, and to 0 for the
        // length and the type. An Intent with no type extra therefore reads as an unknown barcode.
        byte[] raw = intent.getByteArrayExtra(DECODE_DATA_TAG);
        int length = intent.getIntExtra(BARCODE_LENGTH_TAG, 0);
        byte rawBarcodeType = intent.getByteExtra(BARCODE_TYPE_TAG, (byte) 0);
        String content = intent.getStringExtra(BARCODE_STRING_TAG);
        return new UrovoScanResult(raw, rawBarcodeType, length, content);
    }

    public boolean isUnknownBarcode() {
        // True only for a type byte of 0, which is also what an absent type extra yields.
        return rawBarcodeType == 0;
    }

    public boolean isVendorSpecificBarcodeType() {
        // Depends only on the mapper's answer, so it can be true for a nonzero byte that has no
        // mapping.
        return type == Symbology.UNKNOWN;
    }

    public byte[] getRaw() {
        return raw;
    }

    public byte getRawBarcodeType() {
        return rawBarcodeType;
    }

    public Symbology getType() {
        return type;
    }

    public int getBarcodeLength() {
        return length;
    }

    public String getContent() {
        return content;
    }
}
