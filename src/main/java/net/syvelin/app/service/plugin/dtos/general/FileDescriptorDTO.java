package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

/**
 * DTO for file uploaded to remote server
 */
public class FileDescriptorDTO {
	/**
	 * Path to the local file which will be uploaded
	 */
	@SerializedName("pathToLocalFile")
	public String pathToLocalFile;
	/**
	 * Filename for uploaded file on remote server.
	 */
	@SerializedName("uploadFileName")
	public String uploadFileName;
}
