/*
 * Wraps one barcode result under the JSON key barcodeResult.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BarcodeScannerResultDTO {
    @SerializedName("barcodeResult")
    public BarcodeResultDTO barcodeResult;
}
