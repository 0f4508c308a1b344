/*
 * Brackets the base adapter's scanner and camera sessions with the M3ScannerController, disabling
 * it before a session starts and enabling it again when the session stops. Starts disable first
 * and then delegate, while stopScanner delegates first and then enables. stopCamera only enables
 * the controller and does not call the base implementation.
 */
package net.syvelin.camera.plugin.adapters;

import android.app.Activity;
import android.util.Log;

import net.syvelin.camera.plugin.M3ScannerController;
import net.syvelin.camera.plugin.ScannerAdapterBase;
import net.syvelin.camera.plugin.dtos.StartImageCaptureDTO;
import net.syvelin.camera.plugin.dtos.StartScanningParamsDTO;

public class M3ScannerAdapter extends ScannerAdapterBase {
    private static final String TAG = "M3ScannerAdapter";
    private final M3ScannerController m3controller;
    public M3ScannerAdapter(Activity activity) {
        super(activity);

        this.m3controller = new M3ScannerController(activity);
    }

    @Override
    public void startScanner(StartScanningParamsDTO startScannerParamsDto) {
        this.m3controller.disable();

        super.startScanner(startScannerParamsDto);
    }

    @Override
    public void startCamera(StartImageCaptureDTO dto) {
        this.m3controller.disable();

        super.startCamera(dto);
    }

    @Override
    public void stopScanner() {
        // The base scanner is stopped before the controller is enabled again, the reverse of the
        // start order.
        super.stopScanner();

        this.m3controller.enable();
    }

    @Override
    public void stopCamera() {
        // Unlike stopScanner, no base stop is called here; only the controller is enabled.
        Log.d(TAG, "Reanabling the M3 Scanner");
        this.m3controller.enable();
        Log.d(TAG, "Scanner Reanabled");
    }
}
