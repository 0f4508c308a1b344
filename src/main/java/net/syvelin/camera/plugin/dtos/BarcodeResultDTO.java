/*
 * Flat JSON form of an ML Kit barcode. It is built from a Barcode when sending, and Gson rebuilds
 * it through the empty constructor when receiving.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;
import com.google.mlkit.vision.barcode.common.Barcode;

public class BarcodeResultDTO {
    @SuppressWarnings("unused")
    @SerializedName("content")
    public String content;

    @SuppressWarnings("unused")
    @SerializedName("barcodeType")
    public int barcodeType;

    @SuppressWarnings("unused")
    @SerializedName("contentFormat")
    public int contentFormat;

    public BarcodeResultDTO() {

    }

    public BarcodeResultDTO(Barcode barcode) {
        this.content = barcode.getDisplayValue();
        // The key barcodeType holds getFormat, while contentFormat holds getValueType.
        this.barcodeType = barcode.getFormat();
        this.contentFormat = barcode.getValueType();
    }
}
