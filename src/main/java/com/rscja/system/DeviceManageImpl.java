/*
 * Implements device control by building function-call-shaped command strings, for example
 * disableWifi(true) or setVolume(3,10), and passing them with the context to the inherited
 * sendCdmBroadcast. Two methods do more than format: getDeviceInfo reads the serial number, IMEIs
 * and MAC addresses locally through SNUtils and returns them in a DeviceInfo, and setVolume checks
 * its arguments before sending. A single shared instance comes from getInstance, and the first
 * caller's context is used for every command.
 */
package com.rscja.system;

import android.content.Context;

class DeviceManageImpl extends DeviceManage {
    private static DeviceManageImpl getInstance;
    private String TAG = "DeviceManageImpl";


    private DeviceManageImpl(Context context) {
        super(context);
    }

    /**
     * Double-checked lazy creation; the context argument of any later call is ignored because the
     * instance already exists.
     */
    static DeviceManageImpl getInstance(Context context) {
        if (getInstance == null) {
            synchronized (DeviceManageImpl.class) {
                if (getInstance == null) {
                    getInstance = new DeviceManageImpl(context);
                }
            }
        }

        return getInstance;
    }


    @Override
    public void disableAdb(boolean isEnable) {
        // The boolean is written unquoted as true or false; every enable/disable toggle below
        // follows this pattern and none checks its argument.
        sendCdmBroadcast(context, "disableAdb("+isEnable+")");
    }

    @Override
    public void disableAppSwitchKey(boolean isEnable) {
        sendCdmBroadcast(context, "disableAppSwitchKey("+isEnable+")");
    }

    @Override
    public void disableBackKey(boolean isEnable) {
        sendCdmBroadcast(context, "disableBackKey("+isEnable+")");
    }

    @Override
    public void disableBluetooth(boolean isEnable) {
        sendCdmBroadcast(context, "disableBluetooth("+isEnable+")");
    }

    @Override
    public void disableCamera(int type) {
        sendCdmBroadcast(context, "disableCamera("+type+")");
    }

    @Override
    public void disableDial(boolean isEnable) {
        sendCdmBroadcast(context, "disableDial("+isEnable+")");
    }

    @Override
    public void disableEnterKey(boolean isEnable) {
        sendCdmBroadcast(context, "disableEnterKey("+isEnable+")");
    }

    @Override
    public void disableGps(boolean isEnable) {
        sendCdmBroadcast(context, "disableGps("+isEnable+")");
    }

    @Override
    public void disableHomeKey(boolean isEnable) {
        sendCdmBroadcast(context, "disableHomeKey("+isEnable+")");
    }

    @Override
    public void disableMenuKey(boolean isEnable) {
        sendCdmBroadcast(context, "disableMenuKey("+isEnable+")");
    }

    @Override
    public void disableMobileData(boolean isEnable) {
        sendCdmBroadcast(context, "disableMobileData("+isEnable+")");
    }

    @Override
    public void disableNfc(boolean isEnable) {
        sendCdmBroadcast(context, "disableNfc("+isEnable+")");
    }

    @Override
    public void disableSettingKey(boolean isEnable) {
        sendCdmBroadcast(context, "disableSettingKey("+isEnable+")");
    }

    @Override
    public void disableSms(boolean isEnable) {
        sendCdmBroadcast(context, "disableSms("+isEnable+")");
    }

    @Override
    public void disableSoftKeyboard(boolean isEnable) {
        sendCdmBroadcast(context, "disableSoftKeyboard("+isEnable+")");
    }

    @Override
    public void disableStatusBar(boolean isEnable) {
        sendCdmBroadcast(context, "disableStatusBar("+isEnable+")");
    }

    @Override
    public void disableSystemNotification(boolean isEnable) {
        sendCdmBroadcast(context, "disableSystemNotification("+isEnable+")");
    }

    @Override
    public void disableUsbData(boolean isEnable) {
        sendCdmBroadcast(context, "disableUsbData("+isEnable+")");
    }

    @Override
    public void disableWifi(boolean isEnable) {
        sendCdmBroadcast(context, "disableWifi("+isEnable+")");
    }

    @Override
    public void enableScanKeyWakeup(boolean isEnable) {
        sendCdmBroadcast(context, "enableScanKeyWakeup("+isEnable+")");
    }

    @Override
    public void factoryReset() {
        // With no argument the command is always the fixed text factoryReset(); reboot and
        // shutdown work the same way.
        sendCdmBroadcast(context, "factoryReset()");
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        // Each value comes from a separate SNUtils call with the stored context; nothing here
        // checks them, so a null result becomes a null field in the returned DeviceInfo.
        SNUtils snUtils = new SNUtils();
        String sn = snUtils.getSerialNum(context);
        String bluetoothMac = snUtils.getBluetoothAddress(context);
        String wifiMac = snUtils.getwifiMacAddress(context);
        // getImei returns the first IMEI and stores the second one in imeis[0]
        String[] imeis = new String[1];
        String imei = snUtils.getImei(imeis, context);
        // The array has length one, so index 0 always exists; it stays null if getImei does not
        // fill it.
        String imei2 = imeis[0];

        DeviceManage.DeviceInfo.Builder builder = new DeviceInfo.Builder();
        // The builder copies each value into a fresh DeviceInfo whose fields have getters only, so
        // the result cannot be changed afterwards.
        DeviceInfo deviceInfo = builder
                .setSn(sn)
                .setImei(imei)
                .setImei2(imei2)
                .setBluetoothMac(bluetoothMac)
                .setWifiMac(wifiMac)
                .build();
        return deviceInfo;
    }

    @Override
    public void hideNavigationBar(boolean isEnable) {
        sendCdmBroadcast(context, "hideNavigationBar("+isEnable+")");
    }

    @Override
    public void reboot() {
        sendCdmBroadcast(context, "reboot()");
    }

    @Override
    public void restrictSystemSettings(boolean isEnable) {
        sendCdmBroadcast(context, "restrictSystemSettings("+isEnable+")");
    }

    @Override
    public void setAndroidProperty(String key, String value) {
        // Key and value are quoted as given: setAndroidProperty("debug.sf.hw","1") sends
        // setAndroidProperty('debug.sf.hw','1').
        sendCdmBroadcast(context, "setAndroidProperty('"+key+"','"+value+"')");
    }

    @Override
    public void setAndroidSetting(int type, String key, String value) {
        // type is unquoted, key and value quoted: setAndroidSetting(1,"k","v") sends
        // setAndroidSetting(1,'k','v').
        sendCdmBroadcast(context, "setAndroidSetting("+type+",'"+key+"','"+value+"')");
    }

    @Override
    public void setBrand(String brand) {
        sendCdmBroadcast(context, "setBrand('"+brand+"')");
    }

    @Override
    public void setManufacture(String manufacture) {
        sendCdmBroadcast(context, "setManufacture('"+manufacture+"')");
    }

    @Override
    public void setModel(String model) {
        sendCdmBroadcast(context, "setModel('"+model+"')");
    }

    @Override
    public void setNotificationWhiteList(String packageNames) {
        sendCdmBroadcast(context, "setNotificationWhiteList('"+packageNames+"')");
    }

    @Override
    public void setVolume(int streamType, int audio) {
        // 验证 streamType 参数
        if (streamType < 0 || streamType > 3) {
            // A bad streamType ends the call silently with nothing sent, unlike a bad volume,
            // which throws; setVolume(4, 5) does nothing.
            return; // 如果不是0、1、2或3，直接返回
        }

        // 验证 audio 参数
        switch (streamType) {
            // Streams 0 and 2 share the bound 0 to 15 inclusive, so a volume of 0 is accepted here
            // but rejected for streams 1 and 3.
            case 0: // 对于 streamType 为 0 的情况
            case 2: // 对于 streamType 为 2 的情况
                if (audio < 0 || audio > 15) {
                    throw new IllegalArgumentException("Invalid volume value: " + audio);
                }
                break;
            case 1: // 对于 streamType 为 1 的情况
                // Stream 1 allows only 1 to 7: setVolume(1, 8) throws with the message Invalid
                // volume value: 8.
                if (audio < 1 || audio > 7) {
                    throw new IllegalArgumentException("Invalid volume value: " + audio);
                }
                break;
            case 3: // 对于 streamType 为 3 的情况
                if (audio < 1 || audio > 15) {
                    throw new IllegalArgumentException("Invalid volume value: " + audio);
                }
                break;

        }
        // Reached only after both checks pass; setVolume(3, 15) sends setVolume(3,15).
        sendCdmBroadcast(context, "setVolume("+streamType+","+audio+")");
    }

    @Override
    public void shutdown() {
        sendCdmBroadcast(context, "shutdown()");
    }

}
