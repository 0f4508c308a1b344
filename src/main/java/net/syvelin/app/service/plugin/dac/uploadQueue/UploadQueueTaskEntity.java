/*
 * Holds one upload queue task in memory: its ID, request info, insert time, failure count, last
 * failure time, a tag and the last failed HTTP response. The short constructor makes a fresh task.
 * The data access class loads rows through the full constructor and uses the copy constructor when
 * raising the error count, then reads the values back through the getters to build table rows.
 */
package net.syvelin.app.service.plugin.dac.uploadQueue;

import java.util.Calendar;
import java.util.UUID;

import net.syvelin.app.service.plugin.dtos.general.RequestInfoDTO;
import net.syvelin.app.service.plugin.dtos.http.HttpResponseDTO;

public class UploadQueueTaskEntity {
    private UUID uploadTaskID;
    private RequestInfoDTO requestInfo;
    private Calendar insertTimeStamp;
    private int errorCount;
    private Calendar lastErrorTimeStamp;
    private String tag;
    private HttpResponseDTO lastFailedHttpResponse;

    /**
     * A new task gets a random ID, the current time as insert time, zero errors, and no last error
     * time or failed response.
     */
    public UploadQueueTaskEntity(RequestInfoDTO requestInfo, String tag) {
        this(UUID.randomUUID(), requestInfo, Calendar.getInstance(), 0, null, tag, null);
    }

    public UploadQueueTaskEntity(UUID uploadTaskID,
                                 RequestInfoDTO requestInfo,
                                 Calendar insertTimeStamp,
                                 int errorCount,
                                 Calendar lastErrorTimeStamp,
                                 String tag,
                                 HttpResponseDTO lastFailedHttpResponse) {
        this.uploadTaskID = uploadTaskID;
        this.requestInfo = requestInfo;
        // A null insert time falls back to now, so toContentValues can always read its
        // milliseconds after construction.
        this.insertTimeStamp = insertTimeStamp != null ? insertTimeStamp : Calendar.getInstance();
        this.errorCount = errorCount;
        this.lastErrorTimeStamp = lastErrorTimeStamp;
        this.tag = tag;
        this.lastFailedHttpResponse = lastFailedHttpResponse;
    }

    /**
     * Only the request info is deep-cloned, and it must be non-null; the Calendars and the
     * response object are the same references as in the source, so changing one through either
     * entity shows in both.
     */
    public UploadQueueTaskEntity(UploadQueueTaskEntity uploadQueueTask) {
        this(uploadQueueTask.uploadTaskID,
                uploadQueueTask.requestInfo.cloneDeep(),
                uploadQueueTask.insertTimeStamp,
                uploadQueueTask.errorCount,
                uploadQueueTask.lastErrorTimeStamp,
                uploadQueueTask.tag,
                uploadQueueTask.lastFailedHttpResponse);
    }

    /**
     * @return the uploadTaskID
     */
    public UUID getUploadTaskID() {
        return uploadTaskID;
    }

    /**
     * @param uploadTaskID the uploadTaskID to set
     */
    public void setUploadTaskID(UUID uploadTaskID) {
        this.uploadTaskID = uploadTaskID;
    }

    /**
     * @return the requestInfo
     */
    public RequestInfoDTO getRequestInfo() {
        return requestInfo;
    }

    /**
     * @param requestInfo the requestInfo to set
     */
    public void setRequestInfo(RequestInfoDTO requestInfo) {
        this.requestInfo = requestInfo;
    }

    /**
     * @return the insertTimeStamp
     */
    public Calendar getInsertTimeStamp() {
        return insertTimeStamp;
    }

    /**
     * @param insertTimeStamp the insertTimeStamp to set
     */
    public void setInsertTimeStamp(Calendar insertTimeStamp) {
        this.insertTimeStamp = insertTimeStamp;
    }

    /**
     * @return the errorCount
     */
    public int getErrorCount() {
        return errorCount;
    }

    /**
     * @param errorCount the errorCount to set
     */
    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * @return the lastErrorTimeStamp
     */
    public Calendar getLastErrorTimeStamp() {
        return lastErrorTimeStamp;
    }

    /**
     * @param lastErrorTimeStamp the lastErrorTimeStamp to set
     */
    public void setLastErrorTimeStamp(Calendar lastErrorTimeStamp) {
        this.lastErrorTimeStamp = lastErrorTimeStamp;
    }

    /**
     * @return the tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * @param tag the tag to set
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * @return the lastFailedHttpResponse
     */
    public HttpResponseDTO getLastFailedHttpResponse() {
        return lastFailedHttpResponse;
    }

    /**
     * @param lastFailedHttpResponse the lastFailedHttpResponse to set
     */
    public void setLastFailedHttpResponse(HttpResponseDTO lastFailedHttpResponse) {
        this.lastFailedHttpResponse = lastFailedHttpResponse;
    }
}
