/*
 * JSON response with one flag, isOperational, which is false unless set.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class GetScannerStatusResponseDTO {
    @SerializedName("isOperational")
    public boolean isOperational;
}
