package net.syvelin.app.service.plugin.services.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.gson.JsonElement;

import java.util.ArrayList;

import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskDAC;
import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskEntity;
import net.syvelin.app.service.plugin.dtos.general.HttpRequestInfoDTO;
import net.syvelin.app.service.plugin.dtos.general.RequestInfoDTO;
import net.syvelin.app.service.plugin.dtos.general.StartGPSCollectorParamsDTO;
import net.syvelin.app.service.plugin.dtos.http.LocationInfoDTO;
import net.syvelin.app.service.plugin.dtos.http.PushVehicleLocationsDTO;
import net.syvelin.app.service.plugin.dtos.http.SetVehicleLocationDTO;
import net.syvelin.app.service.plugin.dtos.http.TelematicGenericRequestDTO;
import net.syvelin.scanner.core.util.JSONHelper;
import net.syvelin.app.service.plugin.services.general.SyncServiceManager;

/**
 * Alarm target that takes one location fix per trigger and queues it as an upload request tagged
 * with the collector tag.
 */
public class ScheduledGPSRetrievalCommandReceiver extends BroadcastReceiver {
    public static final String INTENT_ACTION = "net.syvelin.app.service.plugin.REQUEST_LOCATION";
    private static final String GPS_COLLECTOR_CONFIGURATION_JSON_KEY = "GPSCollectorConfigurationJson";
    private static final String GPS_COLLECTOR_TAG = "GPS_COLLECTOR_TAG";

    public static Intent buildStartIntent(
            Context context,
            StartGPSCollectorParamsDTO gpsCollectorParams,
            String collectorTag) {
        // Explicit component, so only this receiver handles the intent; the configuration travels
        // as JSON and so reflects the moment the alarm was scheduled.
        Intent intent = new Intent(context, ScheduledGPSRetrievalCommandReceiver.class);
        intent.setAction(INTENT_ACTION);
        intent.putExtra(GPS_COLLECTOR_CONFIGURATION_JSON_KEY, JSONHelper.serialize(gpsCollectorParams));
        intent.putExtra(GPS_COLLECTOR_TAG, collectorTag);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final StartGPSCollectorParamsDTO config = JSONHelper.deserialize(
                intent.getStringExtra(GPS_COLLECTOR_CONFIGURATION_JSON_KEY),
                StartGPSCollectorParamsDTO.class);
        if (config == null)
            return;

        // The fix arrives asynchronously after onReceive has returned, so the process can be
        // reclaimed before the upload is queued.
        new GPSRetrievalService(context).getLocation(location -> {
            Log.d(INTENT_ACTION, "Location received location " + location);
            // A null location means no permission or a cancelled request; nothing is queued then.
            if (location == null)
                return;

            Log.d(INTENT_ACTION, "Uploading location");

            // The DAC is closed after each fix; if any step inside fails, the item is logged and
            // dropped, and no sync is triggered.
            try (final UploadQueueTaskDAC uploadQueueTaskDAC = new UploadQueueTaskDAC(context)) {
                RequestInfoDTO requestDTO = buildRequestDTO(config.queueExecutorConfiguration.httpRequestInfo, location, config.locationVehicleInfo);
                String tag = intent.getStringExtra(GPS_COLLECTOR_TAG);
                // The tag lets GPSForegroundService recognise 401 responses for its own uploads.
                UploadQueueTaskEntity entity = new UploadQueueTaskEntity(requestDTO, tag);
                uploadQueueTaskDAC.addOrUpdateUploadQueueTask(entity);
                SyncServiceManager.triggerUploadQueueOnce(context);
                Log.d(INTENT_ACTION, "Upload items in queue: " + uploadQueueTaskDAC.getQueueEntryCount());
            } catch (Exception e) {
                Log.e(INTENT_ACTION, "Error while saving upload queue task", e);
            }
        }, e -> {
            Log.e(INTENT_ACTION, "Error while retrieving location", e);
        });
    }

    private RequestInfoDTO buildRequestDTO(
            HttpRequestInfoDTO httpRequestInfo,
            Location location,
            JsonElement locationVehicleInfo)
    {
        TelematicGenericRequestDTO requestDTO = new TelematicGenericRequestDTO();

        SetVehicleLocationDTO items = new SetVehicleLocationDTO();
        items.locationData = new LocationInfoDTO(location);
        items.locationVehicleInfo = locationVehicleInfo;
        requestDTO.pushVehicleLocations = new PushVehicleLocationsDTO();
        // Each upload carries exactly one location.
        requestDTO.pushVehicleLocations.vehicleLocations = new ArrayList<SetVehicleLocationDTO>(1) {{
            add(items);
        }};

        RequestInfoDTO requestInfoDTO = new RequestInfoDTO();
        requestInfoDTO.httpRequestInfo = httpRequestInfo;
        // A location push has no file attachments, so the list is empty rather than null.
        requestInfoDTO.fileDescriptors = new ArrayList<>(0);
        requestInfoDTO.requestDTO = JSONHelper.toJsonElement(requestDTO);
        return requestInfoDTO;
    }
}
