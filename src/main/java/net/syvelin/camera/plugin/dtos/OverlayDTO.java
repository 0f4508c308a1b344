/*
 * Overlay settings in JSON, holding just an optional bottomLabel object.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class OverlayDTO {
    @SerializedName("bottomLabel")
    public BottomLabelDTO bottomLabel;
}
