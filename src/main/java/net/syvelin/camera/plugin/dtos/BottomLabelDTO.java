/*
 * JSON shape of a bottom label: one labelText string.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BottomLabelDTO {
    @SerializedName("labelText")
    public String labelText;
}
