/*
 * Gson-mapped parameters for starting GPS collection: notification texts, the request info for the
 * queue executor, free-form vehicle info as raw JSON, and the collection interval and distance
 * limits.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class StartGPSCollectorParamsDTO {
	@SerializedName("notificationConfig")
	public GPSNotificationConfigDTO notificationConfig;
	@SerializedName("queueExecutorConfiguration")
	public RequestInfoDTO queueExecutorConfiguration;
	@SerializedName("locationVehicleInfo")
	public JsonElement locationVehicleInfo;
	@SerializedName("collectionConfiguration")
	public CollectionConfigurationDTO collectionConfiguration;
	
	@Override
	public boolean equals( Object o ) {
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		final StartGPSCollectorParamsDTO dto = ( StartGPSCollectorParamsDTO ) o;
		return Objects.equals( notificationConfig, dto.notificationConfig ) &&
				Objects.equals( queueExecutorConfiguration, dto.queueExecutorConfiguration ) &&
				Objects.equals( String.valueOf( locationVehicleInfo ), String.valueOf( dto.locationVehicleInfo ) ) &&
				Objects.equals( collectionConfiguration, dto.collectionConfiguration );
	}
	
	@Override
	public int hashCode() {
		// Hashes that same text, so hashCode stays consistent with equals.
		return Objects
				.hash( notificationConfig, queueExecutorConfiguration, String.valueOf( locationVehicleInfo ), collectionConfiguration );
	}
}
