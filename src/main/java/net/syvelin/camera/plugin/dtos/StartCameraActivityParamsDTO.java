/*
 * Launch parameters shared by the camera activities and parsed by Gson. They hold the toolbar
 * strings plus overlay and themes objects, which stay null when the JSON omits them.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class StartCameraActivityParamsDTO {
    @SerializedName("toolbarSubtitle")
    public String toolbarSubtitle;

    @SerializedName("toolbarTitle")
    public String toolbarTitle;

    @SerializedName("overlay")
    public OverlayDTO overlay = null;

    @SerializedName("themes")
    public ThemesDTO themes = null;
}
