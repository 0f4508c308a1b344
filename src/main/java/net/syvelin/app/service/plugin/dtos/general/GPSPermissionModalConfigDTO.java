/*
 * Gson-mapped title and description for a GPS permission dialog, where either one stays null when
 * its JSON key is absent.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class GPSPermissionModalConfigDTO {

	@SerializedName("permissionModalTitle")
	public String permissionModalTitle = null;
	@SerializedName("permissionModalDescription")
	public String permissionModalDescription = null;

	public GPSPermissionModalConfigDTO() {
	}
}
