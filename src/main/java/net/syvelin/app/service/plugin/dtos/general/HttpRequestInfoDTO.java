package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Where a queued request goes and with which headers; compared by value, as copies made through JSON
 * must match.
 */
public class HttpRequestInfoDTO {
	@SerializedName("url")
	public String url;
	
	@SerializedName("httpHeaders")
	public HttpHeadersDTO httpHeaders;
	
	@Override
	public boolean equals( Object o ) {
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		final HttpRequestInfoDTO dto = ( HttpRequestInfoDTO ) o;
		return Objects.equals( url, dto.url ) &&
				Objects.equals( httpHeaders, dto.httpHeaders );
	}
	
	@Override
	public int hashCode() {
		return Objects.hash( url, httpHeaders );
	}
}
