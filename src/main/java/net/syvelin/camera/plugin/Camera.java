/*
 * Lets a host Activity drive the camera screen: scanning and image capture both launch
 * CameraActivity with a start intent built from their parameters, while stopping goes out as a
 * broadcast instead of a direct call.
 */
package net.syvelin.camera.plugin;

import android.app.Activity;

import net.syvelin.camera.plugin.activities.CameraActivity;
import net.syvelin.camera.plugin.broadcast.receivers.StopCameraActivityBroadcastReceiver;
import net.syvelin.camera.plugin.dtos.GetScannerStatusResponseDTO;
import net.syvelin.camera.plugin.dtos.StartImageCaptureDTO;
import net.syvelin.camera.plugin.dtos.StartScanningParamsDTO;

public class Camera {

    /**
     * Serves as both the context for building intents and broadcasts and the launcher of
     * CameraActivity.
     */
    private final Activity activity;

    public Camera(Activity activity) {
        this.activity = activity;
    }

    public void startScanner(StartScanningParamsDTO paramsDTO) {
        activity.startActivity(CameraActivity.buildStartIntent(activity, paramsDTO));
    }

    public void startCamera(StartImageCaptureDTO paramsDTO) {
        activity.startActivity(CameraActivity.buildStartIntent(activity, paramsDTO));
    }

    public void stopScanner() {
        StopCameraActivityBroadcastReceiver.sendBroadcast(activity);
    }

    public GetScannerStatusResponseDTO getScannerStatus() {
        GetScannerStatusResponseDTO response = new GetScannerStatusResponseDTO();

        // Set unconditionally; no camera state is consulted.
        response.isOperational = true;

        return response;
    }
}
