/*
 * Scanning launch parameters: the shared camera fields plus renderBarcodeTexts, which stays false
 * when omitted.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

public class StartScanningParamsDTO extends StartCameraActivityParamsDTO {
    @SerializedName("renderBarcodeTexts")
    public boolean renderBarcodeTexts;

    public StartScanningParamsDTO() {
        super();
    }
}
