/*
 * Default ScannerAdapter behaviour that works through CameraActivity. Starting a scan or a capture
 * launches the activity, with the parameter type choosing which buildStartIntent overload runs.
 * Stopping the scanner sends a broadcast to close it, stopping the camera does nothing, and the
 * status is always operational.
 */
package net.syvelin.camera.plugin;

import android.app.Activity;

import net.syvelin.camera.plugin.activities.CameraActivity;
import net.syvelin.camera.plugin.broadcast.receivers.StopCameraActivityBroadcastReceiver;
import net.syvelin.camera.plugin.dtos.GetScannerStatusResponseDTO;
import net.syvelin.camera.plugin.dtos.StartImageCaptureDTO;
import net.syvelin.camera.plugin.dtos.StartScanningParamsDTO;

public abstract class ScannerAdapterBase implements ScannerAdapter {
    protected final Activity activity;

    public ScannerAdapterBase(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startScanner(StartScanningParamsDTO params) {
        activity.startActivity(CameraActivity.buildStartIntent(activity, params));
    }

    @Override
    public void startCamera(StartImageCaptureDTO params) {
        activity.startActivity(CameraActivity.buildStartIntent(activity, params));
    }

    @Override
    public void stopScanner() {
        // The activity is closed by broadcast, not by a direct call, because the adapter holds no
        // reference to it.
        StopCameraActivityBroadcastReceiver.sendBroadcast(activity);
    }

    @Override
    public void stopCamera() { }

    @Override
    public GetScannerStatusResponseDTO getScannerStatus() {
        var response = new GetScannerStatusResponseDTO();
        // No check is made here, so subclasses that do not override this method always report
        // operational.
        response.isOperational = true;

        return response;
    }
}
