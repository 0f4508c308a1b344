/*
 * Connects plugin calls to the upload queue, the GPS services and upload-complete broadcasts. Each
 * queue method opens its own UploadQueueTaskDAC in try-with-resources, so the DAC is closed when
 * the method returns or throws. Enqueueing first stores the task, then starts the upload-queue
 * foreground service, then asks SyncServiceManager for one immediate run. configureUploadQueue
 * does the last two steps with new settings. At most one upload-complete receiver is held at a
 * time. Location requests go through the GPSRetrievalService that the constructor creates.
 */
package net.syvelin.app.service.plugin;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskDAC;
import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskEntity;
import net.syvelin.app.service.plugin.dtos.general.CompletedUploadTaskDTO;
import net.syvelin.app.service.plugin.dtos.general.ConfigureUploadQueueParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.EnqueueUploadTaskParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.LocationDataDTO;
import net.syvelin.app.service.plugin.dtos.general.StartGPSCollectorParamsDTO;
import net.syvelin.app.service.plugin.dtos.general.UploadTaskDTO;
import net.syvelin.app.service.plugin.dtos.general.UploadTaskInfoDTO;
import net.syvelin.app.service.plugin.services.general.SyncServiceManager;
import net.syvelin.app.service.plugin.services.gps.GPSForegroundService;
import net.syvelin.app.service.plugin.services.gps.GPSRetrievalService;
import net.syvelin.app.service.plugin.services.uploadQueue.UploadCompleteBroadcastReceiver;
import net.syvelin.app.service.plugin.services.uploadQueue.UploadQueueForegroundService;

public class SyvelinAppService {

    private final Context context;
    private final GPSRetrievalService gpsRetrievalService;
    /**
     * The currently registered receiver, kept so that a later registration can unregister it
     * first; it stays null until the first registration.
     */
    private UploadCompleteBroadcastReceiver uploadCompleteReceiver;

    public SyvelinAppService(Context context) {
        this.context = context;
        gpsRetrievalService = new GPSRetrievalService(context);
    }


    /**
     * Replaces any earlier receiver with a new one. If the listener is null, broadcasts are still
     * received but dropped.
     */
    public void registerOnUploadCompleteListener(Consumer<CompletedUploadTaskDTO> onUploadCompleteListener) {
        if (this.uploadCompleteReceiver != null) {
            // Without this step, each call (the plugin makes one on every start) would leave the
            // old receiver registered, and each completion would be delivered once per receiver.
            this.context.unregisterReceiver(this.uploadCompleteReceiver);
        }

        this.uploadCompleteReceiver = new UploadCompleteBroadcastReceiver((result) -> {
            if (onUploadCompleteListener != null) {
                onUploadCompleteListener.accept(result);
            }
        });

        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action to the receiver.
        ContextCompat.registerReceiver(
                context,
                this.uploadCompleteReceiver,
                new IntentFilter("net.syvelin.app.service.plugin.QUEUE_ITEM_UPLOAD_COMPLETED"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The entity is built from requestInfo with a fixed tag, and the returned ID and tag are read
     * back from that entity. Exceptions from the DAC or the service start reach the caller.
     */
    public UploadTaskInfoDTO enqueueUploadTask(EnqueueUploadTaskParamsDTO requestParams) throws Exception {
        try (UploadQueueTaskDAC uploadQueueTaskDAC = new UploadQueueTaskDAC(context)) {
            UploadQueueTaskEntity uploadQueueTask = new UploadQueueTaskEntity(requestParams.requestInfo, "net.syvelin.app.service.plugin:GENERAL");

            uploadQueueTaskDAC.addOrUpdateUploadQueueTask(uploadQueueTask);
            // Passes no configuration, unlike configureUploadQueue, so the service is only ensured
            // to be running.
            UploadQueueForegroundService.startUploadQueueService(this.context, null);
            triggerUploadQueueOnce();

            return new UploadTaskInfoDTO(uploadQueueTask.getUploadTaskID(), uploadQueueTask.getTag());
        }
    }

    /**
     * Unlike the other queue methods, this one logs errors and swallows them. A failure therefore
     * looks the same to the caller as an empty queue.
     */
    public List<UploadTaskDTO> getUploadTasks() {
        try (UploadQueueTaskDAC uploadQueueTaskDAC = new UploadQueueTaskDAC(context)) {
            List<UploadQueueTaskEntity> uploadQueueTasks = uploadQueueTaskDAC.findAll();

            List<UploadTaskDTO> uploadTasks = new ArrayList<>(uploadQueueTasks.size());

            for (UploadQueueTaskEntity uploadQueueTask : uploadQueueTasks) {
                uploadTasks.add(new UploadTaskDTO(uploadQueueTask));
            }

            return uploadTasks;
        } catch (Exception ex) {
            Log.e("net.syvelin.app.service.plugin", "Error while retrieving upload queue tasks", ex);
        }

        // Reached only after an exception has been caught and logged.
        return new ArrayList<>(0);
    }

    /**
     * Returns null when no stored task has this ID.
     */
    public UploadTaskDTO getUploadTask(UUID uploadTaskID) throws Exception {
        try (UploadQueueTaskDAC uploadQueueTaskDAC = new UploadQueueTaskDAC(context)) {
            UploadQueueTaskEntity uploadQueueTask = uploadQueueTaskDAC.findByID(uploadTaskID);

            if (uploadQueueTask == null) {
                return null;
            }

            return new UploadTaskDTO(uploadQueueTask);
        }
    }

    public void clearUploadTask(UUID uploadTaskID) throws Exception {
        try (UploadQueueTaskDAC uploadQueueTaskDAC = new UploadQueueTaskDAC(context)) {
            uploadQueueTaskDAC.deleteItemFromQueue(uploadTaskID);
        }
    }

    /**
     * The parameters go to the foreground service, which is started or reconfigured, and then one
     * upload run is requested.
     */
    public void configureUploadQueue(ConfigureUploadQueueParamsDTO requestParams) {
        UploadQueueForegroundService.startUploadQueueService(this.context, requestParams);
        triggerUploadQueueOnce();
    }

    public void startGPSCollector(StartGPSCollectorParamsDTO requestParams) {
        GPSForegroundService.startOrReconfigure(context, requestParams);
    }

    public void stopGPSCollector() {
        GPSForegroundService.stopService(context);
    }

    public void triggerUploadQueueOnce() {
        SyncServiceManager.triggerUploadQueueOnce(this.context);
    }

    /**
     * accept receives null when retrieval yields no location. Errors are forwarded to the error
     * consumer unchanged.
     */
    public void getCurrentLocation(Consumer<LocationDataDTO> accept, Consumer<Throwable> error) throws Exception {
        gpsRetrievalService.getLocation((location) -> {
            if (location == null) {
                accept.accept(null);
            } else {
                accept.accept(new LocationDataDTO(location));
            }
        }, error);
    }
}
