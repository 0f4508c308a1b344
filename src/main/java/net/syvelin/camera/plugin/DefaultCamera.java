package net.syvelin.camera.plugin;

import android.app.Activity;
import android.util.Log;

/**
 * Adapter for devices without a vendor scanner; all behaviour comes from the base class.
 */
public class DefaultCamera extends ScannerAdapterBase {
    private static final String TAG = "DefaultCamera";

    public DefaultCamera(Activity activity) {
        super(activity);
    }

    @Override
    public void stopCamera() {
        // noop operation, the regular camera has nothing to clean up here
        Log.d(TAG, "Noop Operation, regulare camera does not use this method");
    }
}
