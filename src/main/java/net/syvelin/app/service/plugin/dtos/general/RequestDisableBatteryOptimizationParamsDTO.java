/*
 * Gson-mapped parameters for asking to disable battery optimization, carrying the dialog texts, or
 * null when none are sent.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class RequestDisableBatteryOptimizationParamsDTO {

	@SerializedName("batteryOptimizationModalConfig")
	public BatteryOptimizationPermissionModalConfigDTO batteryOptimizationModalConfig = null;

	public RequestDisableBatteryOptimizationParamsDTO() {
	}
}
