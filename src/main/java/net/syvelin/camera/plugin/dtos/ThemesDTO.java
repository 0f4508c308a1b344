/*
 * Theme set in JSON with a single primary theme, which is null if absent.
 */
package net.syvelin.camera.plugin.dtos;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ThemesDTO {
    @SerializedName("primary")
    public ThemeDTO primary = null;
}
