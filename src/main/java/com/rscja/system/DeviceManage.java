package com.rscja.system;

import android.content.Context;

/**
 * Base for device-control commands. Its getDeviceInfo reads local identifiers instead of sending a
 * command.
 */
public abstract class DeviceManage extends SystemBase {

    /**
     * This private tag is never read in this class.
     */
    private String TAG = "DeviceManage";

    /**
     * Assigns the context field from SystemBase.
     */
    public DeviceManage(Context context) {
        this.context = context;
    }

    /**
     * Disable or enable ADB debugging.
     *
     * @param isEnable
     */

    public abstract void disableAdb(boolean isEnable);


    /**
     * Disable or enable the APP switching key.
     *
     * @param isEnable
     */

    public abstract void disableAppSwitchKey(boolean isEnable);


    /**
     * Disable or enable the back key.
     *
     * @param isEnable
     */

    public abstract void disableBackKey(boolean isEnable);


    /**
     * Turn off or open the Bluetooth.
     *
     * @param isEnable
     */

    public abstract void disableBluetooth(boolean isEnable);


    /**
     * Disable the camera.
     *
     * @param type
     */

    public abstract void disableCamera(int type);


    /**
     * Turn off or open the dial.
     *
     * @param isEnable
     */

    public abstract void disableDial(boolean isEnable);


    /**
     * Disable or enable the Enter key.
     *
     * @param isEnable
     */

    public abstract void disableEnterKey(boolean isEnable);


    /**
     * Turn off or turn on the GPS.
     *
     * @param isEnable
     */

    public abstract void disableGps(boolean isEnable);


    /**
     * Disable or enable the HOME key.
     *
     * @param isEnable
     */

    public abstract void disableHomeKey(boolean isEnable);


    /**
     * Disable or enable the Menu key.
     *
     * @param isEnable
     */

    public abstract void disableMenuKey(boolean isEnable);


    /**
     * Turn off or open the mobile data.
     *
     * @param isEnable
     */

    public abstract void disableMobileData(boolean isEnable);


    /**
     * Turn off or open the NFC.
     *
     * @param isEnable
     */

    public abstract void disableNfc(boolean isEnable);


    /**
     * Disable or enable the Setting key.
     *
     * @param isEnable
     */

    public abstract void disableSettingKey(boolean isEnable);


    /**
     * Turn off or open the SMS function.
     *
     * @param isEnable
     */

    public abstract void disableSms(boolean isEnable);


    /**
     * Turn off or open the soft keyboard.
     *
     * @param isEnable
     */

    public abstract void disableSoftKeyboard(boolean isEnable);


    /**
     * Disable or enable the status bar.
     *
     * @param isEnable
     */

    public abstract void disableStatusBar(boolean isEnable);


    /**
     * Close or open some system prompts.
     *
     * @param isEnable
     */

    public abstract void disableSystemNotification(boolean isEnable);


    /**
     * Disable or enable USB data.
     *
     * @param isEnable
     */

    public abstract void disableUsbData(boolean isEnable);


    /**
     * Turn off or turn on the WiFi.
     *
     * @param isEnable
     */

    public abstract void disableWifi(boolean isEnable);


    /**
     * Enable or disable waking up the device with the scan key.
     *
     * @param isEnable
     */

    public abstract void enableScanKeyWakeup(boolean isEnable);


    /**
     * Reset the device to factory settings.
     */

    public abstract void factoryReset();


    /**
     * Get device information.
     */

    public abstract DeviceInfo getDeviceInfo();


    /**
     * Hide or show the navigation bar.
     *
     * @param isEnable
     */

    public abstract void hideNavigationBar(boolean isEnable);


    /**
     * Restart the device.
     */

    public abstract void reboot();


    /**
     * Restrict access to the system settings.
     *
     * @param isEnable
     */

    public abstract void restrictSystemSettings(boolean isEnable);


    /**
     * Set an Android property, such as: debug.sf.hw=1
     *
     * @param key,value
     */

    public abstract void setAndroidProperty(String key, String value);


    /**
     * Set up a device Settings.
     *
     * @param key,value
     */

    public abstract void setAndroidSetting(int type, String key, String value);


    /**
     * Change the device brand.
     *
     * @param brand Name
     */

    public abstract void setBrand(String brand);


    /**
     * Change the manufacturer name of the device.
     *
     * @param manufacture Name
     */

    public abstract void setManufacture(String manufacture);


    /**
     * Change the device model.
     *
     * @param model
     */

    public abstract void setModel(String model);


    /**
     * Set up the white list of apps that may receive notifications.
     *
     * @param packageNames
     */

    public abstract void setNotificationWhiteList(String packageNames);


    /**
     * Set the volume of a stream type.
     *
     * @param streamType 0,1,2,3
     *                   streamType 0 and 2: values range between 0-15
     *                   streamType 1: values range between 1-7
     *                   streamType 3: values range between 1-15
     * @param audio
     */

    public abstract void setVolume(int streamType, int audio);


    /**
     * Turn off the device.
     */
    public abstract void shutdown();


    /**
     * An immutable set of device identifiers; instances are built only through Builder, because
     * the fields have no setters.
     */
    public static class DeviceInfo {
        private String sn;
        private String imei;
        private String imei2;
        private String bluetoothMac;
        private String wifiMac;

        public String getSn() {
            return sn;
        }

        public String getImei() {
            return imei;
        }

        public String getImei2() {
            return imei2;
        }

        public String getBluetoothMac() {
            return bluetoothMac;
        }

        public String getWifiMac() {
            return wifiMac;
        }

        /**
         * Any field left unset stays null in the built DeviceInfo.
         */
        public static class Builder {
            private String sn;
            private String imei;
            private String imei2;
            private String bluetoothMac;
            private String wifiMac;

            public Builder setSn(String sn) {
                this.sn = sn;
                return this;
            }

            public Builder setImei(String imei) {
                this.imei = imei;
                return this;
            }

            public Builder setImei2(String imei2) {
                this.imei2 = imei2;
                return this;
            }

            public Builder setBluetoothMac(String bluetoothMac) {
                this.bluetoothMac = bluetoothMac;
                return this;
            }

            public Builder setWifiMac(String wifiMac) {
                this.wifiMac = wifiMac;
                return this;
            }

            /**
             * Each call copies the builder's current values into a new DeviceInfo, so changing the
             * builder later does not affect objects already built.
             */
            public DeviceInfo build() {
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.sn = sn;
                deviceInfo.imei = imei;
                deviceInfo.imei2 = imei2;
                deviceInfo.bluetoothMac = bluetoothMac;
                deviceInfo.wifiMac = wifiMac;
                return deviceInfo;
            }
        }
    }

}
