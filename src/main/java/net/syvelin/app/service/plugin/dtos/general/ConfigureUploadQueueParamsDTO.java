/*
 * Gson-mapped settings for the upload queue: the title and text of a foreground notification, and
 * how often, in minutes, the error queue is retried.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ConfigureUploadQueueParamsDTO {
	@SerializedName("foregroundNotificationTitle")
	public String foregroundNotificationTitle;
	@SerializedName("foregroundNotificationText")
	public String foregroundNotificationText;
	/**
	 * Frequency how often the error queue will be processed
	 */
	@SerializedName("errorQueueRetryFrequencyMinutes")
	public int errorQueueRetryFrequencyMinutes;
	
	@Override
	public boolean equals( Object o ) {
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		final ConfigureUploadQueueParamsDTO dto = ( ConfigureUploadQueueParamsDTO ) o;
		// All three fields take part in the comparison, and Objects.equals lets the title or text
		// be null on both sides and still match.
		return errorQueueRetryFrequencyMinutes == dto.errorQueueRetryFrequencyMinutes &&
				Objects.equals( foregroundNotificationTitle, dto.foregroundNotificationTitle ) &&
				Objects.equals( foregroundNotificationText, dto.foregroundNotificationText );
	}
	
	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal objects give equal hashes.
		return Objects.hash( foregroundNotificationTitle, foregroundNotificationText, errorQueueRetryFrequencyMinutes );
	}
}
