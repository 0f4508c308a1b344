/*
 * Gson-mapped full view of an upload task: the ID and tag from the parent class, plus its request
 * info, last failed HTTP response and error count.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskEntity;
import net.syvelin.app.service.plugin.dtos.http.HttpResponseDTO;

public class UploadTaskDTO extends UploadTaskInfoDTO {
	@SerializedName("requestInfo")
	public RequestInfoDTO requestInfo;
	
	@SerializedName("lastFailedHttpResponse")
	public HttpResponseDTO lastFailedHttpResponse;
	
	@SerializedName("errorCount")
	public int errorCount;
	public UploadTaskDTO() {
	}
	
	/**
	 * Fills every field from the queue entity's getters.
	 */
	public UploadTaskDTO( UploadQueueTaskEntity task ) {
		super(task.getUploadTaskID(), task.getTag());
		requestInfo = task.getRequestInfo();
		lastFailedHttpResponse = task.getLastFailedHttpResponse();
		errorCount = task.getErrorCount();
	}
}
