/*
 * Gson-mapped identity of an upload task, made of its ID as text and a tag, which subclasses
 * extend with request details.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class UploadTaskInfoDTO {
    @SerializedName("uploadTaskID")
    public String uploadTaskID;

    @SerializedName("tag")
    public String tag;

    public UploadTaskInfoDTO() {}

    /**
     * Stores the UUID in its standard text form. A null UUID throws a NullPointerException.
     */
    public UploadTaskInfoDTO(UUID taskId, String tag) {
        this(taskId.toString(), tag);
    }

    public UploadTaskInfoDTO(String uploadTaskID, String tag) {
        this();
        this.uploadTaskID = uploadTaskID;
        this.tag = tag;
    }
}
