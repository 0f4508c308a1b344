package net.syvelin.app.service.plugin.dtos.http;

import android.location.Location;

import net.syvelin.app.service.plugin.dtos.general.LocationDataDTO;

/**
 * A location as sent to the telematics server: the same fields as LocationDataDTO.
 */
public class LocationInfoDTO extends LocationDataDTO {
	public LocationInfoDTO() {
	}
	
	public LocationInfoDTO( Location location ) {
		super( location );
	}
}
