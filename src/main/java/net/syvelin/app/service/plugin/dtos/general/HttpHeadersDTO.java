package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Headers of a queued request; the token is sent as the Authorization header as it is.
 */
public class HttpHeadersDTO {
	@SerializedName("authenticationToken")
	public String authenticationToken;
	
	@Override
	public boolean equals( Object o ) {
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		return Objects.equals( authenticationToken, ( ( HttpHeadersDTO ) o ).authenticationToken );
	}
	
	@Override
	public int hashCode() {
		return Objects.hashCode( authenticationToken );
	}
}
