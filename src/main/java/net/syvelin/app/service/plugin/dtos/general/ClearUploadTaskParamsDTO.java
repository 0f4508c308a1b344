/*
 * Gson-mapped parameters naming the upload task to clear.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class ClearUploadTaskParamsDTO {
	@SerializedName("uploadTask")
	public UploadTaskInfoDTO uploadTask;
}
