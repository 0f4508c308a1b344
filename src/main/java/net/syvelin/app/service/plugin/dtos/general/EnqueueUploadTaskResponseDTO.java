/*
 * Gson-mapped reply carrying the ID and tag of an enqueued upload task.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class EnqueueUploadTaskResponseDTO {
	@SerializedName("uploadTaskInfo")
	public UploadTaskInfoDTO uploadTaskInfo;
}
