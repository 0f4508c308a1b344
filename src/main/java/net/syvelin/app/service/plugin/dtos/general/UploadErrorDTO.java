/*
 * Gson-mapped upload error holding a message and a stack trace as text.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class UploadErrorDTO {
	@SerializedName("message")
	public String message;
	
	@SerializedName("stackTrace")
	public String stackTrace;
	
	/**
	 * Chains to the fuller constructors, so both fields start as empty strings rather than null.
	 */
	public UploadErrorDTO() {
		this("");
	}
	
	public UploadErrorDTO( String message ) {
		this(message, "");
	}
	
	public UploadErrorDTO( String message, String stackTrace ) {
		this.message = message;
		this.stackTrace = stackTrace;
	}
}
