/*
 * Wraps a LocalImageDTO, serialized under the JSON key image.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

public class ImageResultDTO {
    @SerializedName("image")
    public LocalImageDTO localImage;
}
