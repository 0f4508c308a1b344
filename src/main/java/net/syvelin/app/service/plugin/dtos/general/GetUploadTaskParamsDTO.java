/*
 * Gson-mapped parameters that identify one upload task by its ID and tag.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class GetUploadTaskParamsDTO {
	@SerializedName("uploadTaskInfo")
	public UploadTaskInfoDTO uploadTaskInfo;
}
