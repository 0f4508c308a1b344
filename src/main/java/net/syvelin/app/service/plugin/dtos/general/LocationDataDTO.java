/*
 * Gson-mapped snapshot of an Android Location: its time, accuracy, altitude, longitude, latitude,
 * speed and provider name.
 */
package net.syvelin.app.service.plugin.dtos.general;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

public class LocationDataDTO {
	@SerializedName("time")
	public long time;
	@SerializedName("accuracy")
	public float accuracy;
	@SerializedName("altitude")
	public double altitude;
	@SerializedName("longitude")
	public double longitude;
	@SerializedName("latitude")
	public double latitude;
	@SerializedName("speed")
	public float speed;
	@SerializedName("provider")
	public String provider;
	
	public LocationDataDTO() {
	}
	
	/**
	 * Copies each value from the Location's getters. Per Android, the time is in milliseconds
	 * since the epoch, the accuracy in meters and the speed in meters per second.
	 */
	public LocationDataDTO( Location location ) {
		this();
		time = location.getTime();
		accuracy = location.getAccuracy();
		altitude = location.getAltitude();
		longitude = location.getLongitude();
		latitude = location.getLatitude();
		speed = location.getSpeed();
		provider = location.getProvider();
	}
}
