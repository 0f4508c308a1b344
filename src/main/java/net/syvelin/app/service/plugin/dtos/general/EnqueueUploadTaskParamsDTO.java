/*
 * Gson-mapped parameters holding the request info for a new upload task.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class EnqueueUploadTaskParamsDTO {
	@SerializedName("requestInfo")
	public RequestInfoDTO requestInfo;
}
