package com.fendelin.autoid.sdk.scan.util;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

/**
 * A connection to the scan service. The listener hears each change of the service, which
 * getService then returns (null when there is none).
 */
public interface IScanManagerConnection {

    void setListener(OnStateChangeListener listener);

    void initialize();

    void releaseService();

    IScanManagerService getService();

    interface OnStateChangeListener {
        void onStateChange();
    }
}
