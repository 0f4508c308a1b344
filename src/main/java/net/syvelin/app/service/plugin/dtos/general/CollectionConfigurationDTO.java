package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CollectionConfigurationDTO {
	/**
	 * Minimal collect interval in seconds
	 */
	@SerializedName("intervalSeconds")
	public int intervalSeconds;
	/**
	 * Minimal distance between last and new location nearby which it can be collected
	 */
	@SerializedName("minDistanceMeters")
	public int minDistanceMeters;
	
	/**
	 * Compares only the two collection limits, so two configs with the same interval and distance
	 * count as equal.
	 */
	@Override
	public boolean equals( Object o ) {
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		final CollectionConfigurationDTO dto = ( CollectionConfigurationDTO ) o;
		return minDistanceMeters == dto.minDistanceMeters &&
				intervalSeconds == dto.intervalSeconds;
	}
	
	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, keeping both in step.
		return Objects.hash( minDistanceMeters, intervalSeconds );
	}
}
