package com.fendelin.autoid.sdk.scan.util;

import android.os.ServiceManager;
import android.util.Log;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

/**
 * Looks the scan service up in the system's service manager under SERVICE_NAME. The lookup is
 * synchronous, so the listener has heard of the service before initialize returns.
 */
public class ScanManagerServiceConnection implements IScanManagerConnection {
    private static final String TAG = "ScanManagerServiceConnection";

    /** Name under which the scan service registers itself. */
    public static final String SERVICE_NAME = "com.fendelin.autoid.scanmanagerservice";

    private IScanManagerService mService;
    private OnStateChangeListener mListener;

    @Override
    public void setListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void initialize() {
        mService = IScanManagerService.Stub.asInterface(ServiceManager.getService(SERVICE_NAME));
        if (mService == null) {
            Log.d(TAG, "scan service not found: " + SERVICE_NAME);
            return;
        }
        notifyStateChange();
    }

    @Override
    public void releaseService() {
        mService = null;
        notifyStateChange();
    }

    @Override
    public IScanManagerService getService() {
        return mService;
    }

    private void notifyStateChange() {
        if (mListener != null) {
            mListener.onStateChange();
        }
    }
}
