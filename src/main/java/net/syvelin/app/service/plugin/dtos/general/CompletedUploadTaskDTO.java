/*
 * Gson-mapped result of a finished upload task: the task's ID and tag from the parent class, plus
 * the HTTP status code, any error and the request info.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskEntity;

public class CompletedUploadTaskDTO extends UploadTaskInfoDTO {
    @SerializedName("httpStatusCode")
    public int httpStatusCode;

    @SerializedName("error")
    public UploadErrorDTO error;

    @SerializedName("requestInfo")
    public RequestInfoDTO requestInfo;

    public CompletedUploadTaskDTO() {}

    public CompletedUploadTaskDTO(UploadQueueTaskEntity task, int httpStatusCode, UploadErrorDTO error) {
        // The ID, tag and request info come from the queue entity, while the status code and error
        // come from the caller.
        super(task.getUploadTaskID(), task.getTag());
        this.httpStatusCode = httpStatusCode;
        this.error = error;
        this.requestInfo = task.getRequestInfo();
    }
}
