package net.syvelin.app.service.plugin.dtos.http;

import com.google.gson.annotations.SerializedName;

import net.syvelin.app.service.plugin.services.http.HttpResponse;

/**
 * The last failed answer of a queued request, as stored and shown to the caller.
 */
public class HttpResponseDTO {
	@SerializedName("message")
	public String message;
	
	@SerializedName("statusCode")
	public int statusCode;
	
	@SerializedName("httpBody")
	public String httpBody;
	
	public HttpResponseDTO() {
	}
	
	public HttpResponseDTO( HttpResponse response ) {
		this();
		message = response.message;
		statusCode = response.statusCode;
		httpBody = response.httpBody;
	}
}
