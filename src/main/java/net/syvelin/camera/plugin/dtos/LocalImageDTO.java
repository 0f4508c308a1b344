/*
 * JSON form of a local image: its URI string, keyed imageUri.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

public class LocalImageDTO {
    @SuppressWarnings("unused")
    @SerializedName("imageUri")
    public String uri;
}
