/*
 * Switches a vendor hardware barcode scanner on and off through the SDK's Barcode object. The
 * manufacturer is checked once in the constructor. enable and disable do nothing on other devices,
 * and SDK errors are logged rather than thrown.
 */
package net.syvelin.camera.plugin;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.m3.sdk.scannerlib.Barcode;

public class M3ScannerController {

    private static final String TAG = "M3ScannerController";

    private static final String ACTION_SCANNER_SWITCH = "com.android.server.scannerservice.onoff";
    private static final String SCANNER_EXTRA_ENABLE = "scanneronoff";

    private final Context context;
    private Barcode mBarcode = null;

    private final boolean isM3Device;

    public M3ScannerController(Context context) {
        this.context = context;

        // The SDK object is created on every device, including ones where enable and disable never
        // use it.
        mBarcode = new Barcode(context);

        // Same manufacturer test as CameraPlugin, so this controller acts only on the devices that
        // get the vendor adapter.
        isM3Device = Build.MANUFACTURER.equalsIgnoreCase("M3Mobile");
        Log.d(TAG, "M3ScannerController initialized. isM3Device=" + isM3Device);
    }

    /**
     * Enables the scanner on M3 devices
     */
    public void enable() {
        if (!isM3Device) return;

        Log.d(TAG, "M3 device detected, sending scanner enable broadcast");

        sendScannerBroadCast(true);
    }

    /**
     * Disables the scanner on M3 devices
     */
    public void disable() {
        if (!isM3Device) return;

        Log.d(TAG, "M3 device detected, starting repeated scanner disable broadcasts");

        sendScannerBroadCast(false);
    }

    private void sendScannerBroadCast(boolean enable) {
        try {
            // Any exception from the SDK is caught here, so callers of enable and disable never
            // see a failure.
            mBarcode.setScanner(enable);
            Log.d(TAG, "Sent scanner broadcast with state=" + enable);
        } catch (Exception e) {
            Log.e(TAG, "Failed to send scanner broadcast", e);
        }
    }
}
