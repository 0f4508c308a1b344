/*
 * Gson-mapped title and text for a GPS-related notification, compared by value.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GPSNotificationConfigDTO {
	@SerializedName("title")
	public String title;
	@SerializedName("text")
	public String text;
	
	
	@Override
	public boolean equals( Object o ) {
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		final GPSNotificationConfigDTO dto = ( GPSNotificationConfigDTO ) o;
		// Both fields may be null through Objects.equals, and hashCode hashes the same pair, which
		// keeps the two methods consistent.
		return Objects.equals( title, dto.title ) &&
				Objects.equals( text, dto.text );
	}
	
	@Override
	public int hashCode() {
		return Objects.hash( title, text );
	}
}
