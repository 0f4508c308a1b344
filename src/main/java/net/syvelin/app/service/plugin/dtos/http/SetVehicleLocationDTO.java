package net.syvelin.app.service.plugin.dtos.http;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * One location together with the vehicle info the caller gave the collector.
 */
public class SetVehicleLocationDTO {
	@SerializedName("locationData")
	public LocationInfoDTO locationData;
	
	@SerializedName("locationVehicleInfo")
	public JsonElement locationVehicleInfo;
}
