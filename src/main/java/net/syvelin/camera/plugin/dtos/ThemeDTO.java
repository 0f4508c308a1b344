/*
 * One theme's background and foreground values as strings; either stays null when missing from the
 * JSON.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

public class ThemeDTO {
    @SuppressWarnings("unused")
    @SerializedName("background")
    public String background = null;

    @SuppressWarnings("unused")
    @SerializedName("foreground")
    public String foreground = null;
}
