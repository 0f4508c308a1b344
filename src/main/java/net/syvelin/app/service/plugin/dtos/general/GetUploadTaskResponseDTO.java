/*
 * Gson-mapped reply carrying one upload task with its request and error details.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

public class GetUploadTaskResponseDTO {
    @SerializedName("uploadTask")
    public UploadTaskDTO uploadTask;
}
