package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.IScanManagerService;

/**
 * Thin wrapper over the scan service for device identifiers. setService must be called first, or
 * every getter throws a NullPointerException.
 */
public class DeviceInfoUtil {
    private static final String TAG = "DeviceInfoUtil";
    private IScanManagerService mService;

    public void setService(IScanManagerService service) {
        this.mService = service;
    }

    /**
     * Get Serial Number
     *
     * @return Serial Number
     */
    public String getSerial() {
        // Stays empty if the remote call fails, so callers cannot tell a failure from an empty
        // serial.
        String serial = "";


        try {
            // A RemoteException is only printed and never rethrown, and the same holds for every
            // getter in this class.
            serial = mService.getSerial();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return serial;
    }

    /**
     * Get WiFi MAC Address
     *
     * @return WiFi MAC Address
     */
    public String getWiFiMACAddress() {
        // Returns the empty string when the service call throws.
        String address = "";

        try {
            address = mService.getWiFiMACAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * Get Bluetooth MAC Address
     *
     * @return Bluetooth MAC Address
     */
    public String getBluetoothMACAddress() {
        // Returns the empty string when the service call throws.
        String address = "";

        try {
            address = mService.getBluetoothMACAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * Get Model Name
     *
     * @return Model Name
     */
    public String getModel() {
        // Returns the empty string when the service call throws.
        String model = "";

        try {
            model = mService.getModel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * Get IMEI Number
     *
     * @return IMEI Number
     */
    public String getIMEI() {
        // Returns the empty string when the service call throws.
        String imei = "";

        try {
            imei = mService.getIMEI();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return imei;
    }

    /**
     * Get E-SIM IMEI Number
     *
     * @return E-SIM IMEI Number
     */
    public String getEsimIMEI() {
        // Returns the empty string when the service call throws.
        String esimImei = "";

        try {
            esimImei = mService.getEsimIMEI();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return esimImei;
    }
}
