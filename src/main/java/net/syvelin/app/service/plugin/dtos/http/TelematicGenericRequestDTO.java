package net.syvelin.app.service.plugin.dtos.http;

import com.google.gson.annotations.SerializedName;

/**
 * Request of the telematics server; the GPS collector sends its locations in pushVehicleLocations.
 */
public class TelematicGenericRequestDTO {
	@SerializedName("pushVehicleLocations")
	public PushVehicleLocationsDTO pushVehicleLocations;
}
