/*
 * Wraps a scan-manager service connection to answer licence queries and to read device identifiers
 * such as serial, MAC addresses, model and IMEI. createDeviceInfo builds an instance and starts
 * the connection. Whenever the connection reports a state change, ServiceConnectionHandler fetches
 * the current service and passes it to both helper objects, which do the actual reads. Licence
 * queries and release act only after a non-null service has been received, while the identifier
 * getters delegate without that check.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;
import android.util.Log;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.util.DeviceInfoUtil;
import com.fendelin.autoid.sdk.scan.util.IScanManagerConnection;
import com.fendelin.autoid.sdk.scan.util.ScanManagerGetUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerServiceConnection;

/**
 * デバイス情報の取得を行います。
 */
public class DeviceInfo {

    private static final String TAG = "DeviceInfo";
    private final ScanManagerGetUtil mGetUtil = new ScanManagerGetUtil();
    private final DeviceInfoUtil mDeviceInfoUtil = new DeviceInfoUtil();
    private IScanManagerConnection mConnect;
    private IScanManagerService mService;

    /**
     * Runs on each connection state change and stores whatever service the connection now returns,
     * so isEnabled follows the latest report.
     */
    private class ServiceConnectionHandler implements IScanManagerConnection.OnStateChangeListener {
        @Override
        public void onStateChange() {
            mService = mConnect.getService();
            notifyStateChanged(mService);
        }
    }

    /**
     * Keeps mGetUtil and mDeviceInfoUtil in step with mService, so licence and identifier reads
     * use the same service that isEnabled checks.
     */
    private void notifyStateChanged(IScanManagerService service) {
        mGetUtil.setService(service);
        mDeviceInfoUtil.setService(service);
    }

    private DeviceInfo() {
    }

    /**
     * {@link DeviceInfo}の生成を行います。
     * @param context アプリケーションのコンテキスト。
     * @return {@link DeviceInfo}
     */
    public static DeviceInfo createDeviceInfo(Context context) {
        // Returns null only when initialize fails, which here happens only for a null context; a
        // non-null result may still have no service yet.
        DeviceInfo serialGet = new DeviceInfo();
        SdkStatus status = serialGet.initialize(context);

        return (status == SdkStatus.SUCCESS) ? serialGet : null;
    }

    private SdkStatus initialize(Context context) {
        if (context == null) {
            return SdkStatus.FAIL;
        }

        // The listener is attached before initialize is called, so it is in place for any state
        // change the connection reports from then on.
        mConnect = new ScanManagerServiceConnection();
        mConnect.setListener(new ServiceConnectionHandler());
        mConnect.initialize();
        return SdkStatus.SUCCESS;
    }

    private boolean isEnabled() {
        return mService != null;
    }

    /**
     * DeviceInfoを解放します。
     */
    public synchronized void releaseDeviceInfo() {
        // Without a service there is nothing to release, so the call only logs and returns;
        // because the method is synchronized, concurrent release calls run one at a time.
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available.");
            return;
        }

        mConnect.releaseService();
        mConnect.setListener(null);
    }

    /**
     * ライセンス情報取得を取得します。
     *
     * @return {@link SdkStatus}
     */
    public SdkStatus getLicenceInfo(LicenceInfo licenceInfo) {
        // Until the first non-null service arrives, every licence query returns NOT_PERMIT and
        // leaves licenceInfo untouched.
        if (!isEnabled()) {
            Log.d(TAG, "ScanManager is not available");
            return SdkStatus.NOT_PERMIT;
        }

        try {
            // A null licenceInfo or a null type throws inside the try and is reported as
            // NOT_PERMIT, as is any exception from mGetUtil. On SUCCESS the answer is written into
            // licenceInfo through its package-private setEnable.
            switch (licenceInfo.getType()) {
                case OCR:
                    licenceInfo.setEnable(mGetUtil.isEnabledOcrLicence());
                    return SdkStatus.SUCCESS;

                case OCR2:
                    licenceInfo.setEnable(mGetUtil.isEnabledOcr2Licence());
                    return SdkStatus.SUCCESS;

                // Any FunctionType other than OCR and OCR2 gets NOT_SUPPORT and leaves licenceInfo
                // unchanged.
                default:
                    Log.d(TAG, "not support type");
                    return SdkStatus.NOT_SUPPORT;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return SdkStatus.NOT_PERMIT;
        }
    }

    /**
     * シリアルナンバーを取得します。
     *
     * @return シリアルナンバー文字列
     */
    public String getSerial() {
        // The identifier getters skip isEnabled and return whatever mDeviceInfoUtil yields with
        // the service it last received.
        return mDeviceInfoUtil.getSerial();
    }

    /**
     * WiFi MACアドレス を取得します。
     *
     * @return WiFi のMACアドレス文字列
     */
    public String getWiFiMACAddress() {
        return mDeviceInfoUtil.getWiFiMACAddress();
    }

    /**
     * Bluetooth MACアドレスを取得します。
     *
     * @return Bluetooth MACアドレス文字列
     */
    public String getBluetoothMACAddress() {
        return mDeviceInfoUtil.getBluetoothMACAddress();
    }

    /**
     * デバイスのモデル名を取得します。
     *
     * @return デバイスのモデル名文字列
     */
    public String getModel() {
        return mDeviceInfoUtil.getModel();
    }

    /**
     * IMEI情報を取得します。
     *
     * @return IMEI文字列
     */
    public String getIMEI() {
        return mDeviceInfoUtil.getIMEI();
    }

    /**
     * eSIMのIMEI情報を取得します。
     *
     * @return IMEI文字列
     */
    public String getEsimIMEI() {
        return mDeviceInfoUtil.getEsimIMEI();
    }
}
