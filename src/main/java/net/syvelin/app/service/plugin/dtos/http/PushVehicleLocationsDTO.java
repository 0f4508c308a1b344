package net.syvelin.app.service.plugin.dtos.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushVehicleLocationsDTO {
	@SerializedName("vehicleLocations")
	public List<SetVehicleLocationDTO> vehicleLocations;
}
