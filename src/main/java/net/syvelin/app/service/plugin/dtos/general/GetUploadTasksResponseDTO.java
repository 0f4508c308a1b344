/*
 * Gson-mapped reply carrying a list of upload tasks with their request details.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUploadTasksResponseDTO {
    @SerializedName("uploadTasks")
    public List<UploadTaskDTO> uploadTasks;
}
