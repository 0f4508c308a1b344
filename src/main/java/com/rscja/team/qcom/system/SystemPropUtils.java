/*
 * Reads and writes Android system properties by calling android.os.SystemProperties through
 * reflection. Most toggles are inverted: the setters for camera, Bluetooth, navigation bar, Wi-Fi,
 * OTG, data and volume store "0" when enabled and "1" when disabled. The matching getters report
 * true only for "0". The screenshot toggle uses "1" for enabled, and the white-app value is stored
 * as a plain number. getInstance lazily creates one shared instance.
 */
package com.rscja.team.qcom.system;

import android.util.Log;

import com.rscja.utility.StringUtility;

import java.lang.reflect.Method;

public class SystemPropUtils {
    private String tag = "SystemPropUtils";
    private static SystemPropUtils instance;
    /**
     * "0" is both the enabled value for the inverted toggles and the value getProp falls back to
     * on failure.
     */
    private final String offValue = "0";
    private final String onValue = "1";
    private static final String wifiProp = "persist.sys.wifiable";
    //-------------蓝牙-------------
    private static final String bluetoothProp = "persist.sys.blueth";
    //--------------相机------------
    private static final String cameraProp = "persist.sys.camera";
    //--------------OTG------------
    private static final String otgProp = "persist.sys.otgable";
    //------------白名单-------------
    private static final String whiteAppProp = "persist.sys.whiteapp";
    //------------数据流量---------
    private static final String dataProp = "persist.sys.dataable";
    //------------虚拟键盘---------
    private static final String nvbShowProp = "persist.sys.nvbshow";
    //------------音量---------
    private static final String volSettingProp = "persist.sys.volsetting";
    //------------截屏---------
    private static final String screenshotProp = "persist.sys.screenshot";
    private static final String snProp = "persist.quectel.sn";

    private SystemPropUtils() {
    }

    public static SystemPropUtils getInstance() {
        if (instance == null) {
            instance = new SystemPropUtils();
        }
        return instance;
    }


    public boolean setCamera(boolean isEnable) {
        return setProp(cameraProp, isEnable ? offValue : onValue);
    }

    public boolean setBluetooth(boolean isEnable) {
        return setProp(bluetoothProp, isEnable ? offValue : onValue);

    }

    public boolean setNvbShow(boolean isShow) {
        return setProp(nvbShowProp, isShow ? offValue : onValue);
    }


    public boolean setScreenshot(boolean isEnable) {
        return setProp(screenshotProp, isEnable ? onValue : offValue);
    }

    public boolean isCamera() {
        return offValue.equals(getProp(cameraProp));
    }

    public boolean setWifi(boolean isEnable) {
        return setProp(wifiProp, isEnable ? offValue : onValue);

    }

    public boolean setOtg(boolean isEnable) {
        return setProp(otgProp, isEnable ? offValue : onValue);

    }

    public boolean isScreenshot() {
        return onValue.equals(getProp(screenshotProp));
    }


    public boolean isVolSetting(){
        return offValue.equals(getProp(volSettingProp));
    }

    public boolean isWifi() {
        return offValue.equals(getProp(wifiProp));
    }

    /**
     * Stored as a decimal string, which getWhiteApp parses back.
     */
    public boolean setWhiteApp(int value) {
        return setProp(whiteAppProp, String.valueOf(value));
    }

    /**
     * Yields "0" when the property cannot be read.
     */
    public String getSn() {
        return getProp(snProp);
    }

    public boolean isData() {
        return offValue.equals(getProp(dataProp));
    }

    public boolean isBluetooth() {
        return offValue.equals(getProp(bluetoothProp));
    }

    public boolean isNvbShow() {
        return offValue.equals(getProp(nvbShowProp));
    }

    public boolean isOtg() {
        return offValue.equals(getProp(otgProp));
    }

    /**
     * Returns 0 unless the stored string passes StringUtility.isOctNumberRex; Integer.parseInt
     * then reads it in base 10.
     */
    public int getWhiteApp() {
        String prop = getProp(whiteAppProp);
        if (StringUtility.isOctNumberRex(prop)) {
            return Integer.parseInt(prop);
        }
        return 0;
    }

    public boolean setVolSetting(boolean isEnable){
        return setProp(volSettingProp,isEnable?offValue:onValue);
    }


    public boolean setData(boolean isEnable) {
        return setProp(dataProp, isEnable ? offValue : onValue);

    }

    /**
     * Falls back to "0" when any step of the reflective call throws, and the inverted getters read
     * that as enabled; for example, isWifi returns true if SystemProperties cannot be reached.
     */
    private String getProp(String prop) {
        String mprop = offValue;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method11 = clazz.getMethod("get", String.class);
            Object result = method11.invoke(null, prop);
            mprop = (String) result;
        } catch (Exception e) {
        }
        return mprop;
    }

    /**
     * Returns false and logs the exception when the class lookup, method lookup or invocation
     * throws; true means only that the call returned.
     */
    private boolean setProp(String key, String value) {
        boolean ret;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("set", String.class, String.class);
            method.invoke(clazz, key, value);
            ret = true;
        } catch (Exception e) {
            Log.e(tag, "set prop==> e:" + e.toString());
            ret = false;
        }
        return ret;
    }

}
