package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

import java.util.List;

/**
 * Applies parameter changes through a beginEdit, setParams, endEdit sequence on the scan service.
 */
public class ScanManagerSetUtil {
    private static final String TAG = "ScanManagerSetUtil";
    private IScanManagerService mService;

    public void setService(IScanManagerService service) {
        this.mService = service;
    }

    /**
     * Passes the parameters to the service.
     * @param params List of parameters to be changed.
     * @return Return value of the service, -1 on a remote error.
     */
    private int setParams(List<UpdateParam> params) {
        try {
            // A remote failure yields -1, which setConfigs treats as a failed edit.
            return mService.setParams(params);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Calls beginEdit (), [Set various parameters], and endEdit ().
     * @param params List of parameters to be changed.
     * @return Result of the edit.
     */
    public SdkStatus setConfigs(List<UpdateParam> params) {
        SdkStatus sdkStatus;
        try {
            // If editing cannot begin, nothing is sent and NOT_PERMIT is returned.
            if (!mService.beginEdit()) {
                return SdkStatus.NOT_PERMIT;
            }

            // endEdit is always called after setParams, even when the result is negative, so the
            // edit session is closed.
            int result = setParams(params);

            // An endEdit failure takes precedence and reports INVALID_PARAM whatever the setParams
            // result was.
            if (!mService.endEdit()) {
                sdkStatus = SdkStatus.INVALID_PARAM;
            } else {
                if (result < 0) {
                    sdkStatus = SdkStatus.INVALID_PARAM;
                } else {
                    sdkStatus = SdkStatus.SUCCESS;
                }
            }

        } catch (RemoteException e) {
            e.printStackTrace();

            // A RemoteException from beginEdit or endEdit gives FAIL.
            sdkStatus = SdkStatus.FAIL;
        }

        return sdkStatus;
    }
}
