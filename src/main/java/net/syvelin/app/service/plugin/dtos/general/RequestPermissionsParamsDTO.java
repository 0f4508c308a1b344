/*
 * Gson-mapped parameters for a permission request, with optional GPS dialog texts that stay null
 * if absent.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class RequestPermissionsParamsDTO {

	@SerializedName("gpsLocationModalConfig")
	public GPSPermissionModalConfigDTO gpsPermissionModalConfig = null;

	public RequestPermissionsParamsDTO() {
	}
}
