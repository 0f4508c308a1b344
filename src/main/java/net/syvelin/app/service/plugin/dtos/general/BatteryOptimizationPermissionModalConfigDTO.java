/*
 * Gson-mapped holder for the texts of a battery-optimization permission dialog: its title and
 * description, and the labels for the go-to-settings and cancel buttons.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class BatteryOptimizationPermissionModalConfigDTO {

	@SerializedName("permissionModalTitle")
	public String permissionModalTitle = null;
	@SerializedName("permissionModalDescription")
	public String permissionModalDescription = null;
	@SerializedName("goToSettingsButtonText")
	public String goToSettingsButtonText = null;
	@SerializedName("cancelButtonText")
	public String cancelButtonText = null;
	
	/**
	 * Any text whose JSON key is missing keeps its null initializer.
	 */
	public BatteryOptimizationPermissionModalConfigDTO() {
	}
}
