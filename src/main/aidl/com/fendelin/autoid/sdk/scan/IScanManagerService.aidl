package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.scan.IScanManagerServiceDataListener;
import com.fendelin.autoid.sdk.scan.IScanManagerServiceStatusListener;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;

/**
 * The scan service. Int results are SdkStatus codes (0 success, negative failure).
 * IScanManagerService.java is generated from this file at build time (Debian's aidl).
 */
interface IScanManagerService {
    int addDataListener(IScanManagerServiceDataListener listener);
    int removeDataListener(IScanManagerServiceDataListener listener);
    int addStatusListener(IScanManagerServiceStatusListener listener);
    int removeStatusListener(IScanManagerServiceStatusListener listener);

    int read();
    void cancelRead();
    boolean isReading();
    int multipleRead();
    void multipleCancelRead();
    int setMultipleOutputCodes(in MultipleOutputStatus status);
    int clearMultipleOutputCodes();

    int lockTrigger();
    int unlockTrigger();

    int getConfigGroupId();
    int changeConfigGroupId(int groupId);
    boolean beginEdit();
    int setParams(in List<UpdateParam> params);
    boolean endEdit();
    int getIntParam(String key);
    boolean getBooleanParam(String key);
    String getStringParam(String key);
    boolean checkIntParam(String key, int value);
    boolean checkStringParam(String key, String value);
    List<String> checkParams(in List<UpdateParam> params);

    int clearCollectedCodes();
    int sendData(String data, int kinType, int outputType);
    int sendDataWithEditorAction(String data);

    void executeActionAsync(int actionId, String params);

    String getSerial();
    String getWiFiMACAddress();
    String getBluetoothMACAddress();
    String getModel();
    String getIMEI();
    String getEsimIMEI();
}
