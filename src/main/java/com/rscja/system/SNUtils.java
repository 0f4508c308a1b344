/*
 * Reads device identifiers (serial number, one or two IMEIs, Wi‑Fi MAC and Bluetooth MAC), picking
 * the source by matching the model string from DeviceConfiguration_qcom, DeviceConfiguration_mtk
 * or CWDeviceInfo. Sources include the hidden SystemProperties class reached by reflection, keys
 * in Settings.System or Settings.Global, TelephonyManager through reflection, and the wlan0
 * network interface. For some models it first starts a service or sends a broadcast, then sleeps
 * on the calling thread and re-reads a setting. A second IMEI is passed back by writing element 0
 * of the caller's array.
 */
package com.rscja.system;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.rscja.CWDeviceInfo;
import com.rscja.team.mtk.DeviceConfiguration_mtk;
import com.rscja.team.qcom.DeviceConfiguration_qcom;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class SNUtils {
    private static String TAG = "SNUtils";

    /**
     * Reads the persist.radio.sn property through the static SystemProperties.get(String), invoked
     * with a null receiver. Any reflection failure is printed and leaves the result as "", which
     * getSerialNum then replaces with Build.SERIAL.
     */
    private String getAndroid90Sn() {
        String serverIPAddress = "";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = null;

            method = clz.getDeclaredMethod("get", String.class);
            if (method != null) {
                serverIPAddress = (String) method.invoke(null, "persist.radio.sn");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "getAndroid90Sn>>>>>>>>>>>>>>>>>>sn=" + serverIPAddress);
        return serverIPAddress;
    }

    private String getCustModle() {
        return DeviceConfiguration_qcom.getModel();
    }

    /**
     * Both IMEIs come from system properties. The second one goes to imei2[0] only when the caller
     * passed a non-empty array. Because getSystemProperties returns "" on failure, imei2[0] can be
     * set to "".
     */
    private String getImeiC60(String[] imei2) {
        String imei1 = getSystemProperties("persist.quectel.imei1");
        final String imeiTwo = getSystemProperties("persist.quectel.imei2");
        if (imeiTwo != null && imei2 != null && imei2.length > 0) {
            imei2[0] = imeiTwo;
        }
        return imei1;
    }
    /**
     * Reads both IMEIs from Settings.System keys, where a missing key yields null. imei2 is
     * written only when the second value is non-null.
     */
    private String getImeiC60_smd450(String[] imei2,Context mContext) {
        final String imeiOne = Settings.System.getString(mContext.getApplicationContext().getContentResolver(), "cw_imei_one");
        final String imeiTwo = Settings.System.getString(mContext.getApplicationContext().getContentResolver(), "cw_imei_two");
        if (imeiTwo != null && imei2 != null && imei2.length > 0) {
            imei2[0] = imeiTwo;
        }
        return imeiOne;
    }

    /**
     * Unlike the other IMEI readers, imei2[0] is set only when both Settings.Global values are
     * non-empty. The first value is returned even if it is null or empty.
     */
    private String getImei_mtk(String[] imei2, Context mContext) {
        final String imeiOne = Settings.Global.getString(mContext.getContentResolver(), "Imei1");
        final String imeiTwo = Settings.Global.getString(mContext.getContentResolver(), "Imei2");

        if (!TextUtils.isEmpty(imeiOne) && !TextUtils.isEmpty(imeiTwo) && imei2 != null && imei2.length > 0) {

            imei2[0] = imeiTwo;
        }
        return imeiOne;
    }


    /**
     * Takes the first interface named wlan0 (case ignored) and formats each hardware-address byte
     * as two uppercase hex digits plus a colon, then drops the trailing colon. For example bytes
     * 0x00, 0x1A, 0xFF give "00:1A:FF". It returns "" if that interface has no hardware address,
     * and "02:00:00:00:00:00" if there is no wlan0 or the lookup throws.
     */
    public static String getLocalMacAddress6Above() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:",b));
                }
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {

        }
        return "02:00:00:00:00:00";
    }

    /**
     * Runs cat on the sysfs wlan0 address file and keeps only the first line of output, trimmed.
     * It returns null if the command fails or prints nothing.
     */
    private String getMac() {
        String macSerial = null;
        String str = "";
        InputStreamReader ir = null;

        LineNumberReader input = null;

        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            ir = new InputStreamReader(pp.getInputStream());

            input = new LineNumberReader(ir);

            // The loop stops either at the first non-null line, via the break, or at end of
            // stream, when readLine returns null.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (ir != null)
                    ir.close();

                if (input != null)
                    input.close();

            } catch (Exception ex) {
            }
        }

        return macSerial;
    }

    /**
     * C60  SMD450
     */
    private String getSNC60_smd450(Context context) {
        // Returns null when the cw_sn_num setting is absent, which makes getSerialNum fall back to
        // Build.SERIAL.
        String sn=Settings.System.getString(context.getContentResolver(), "cw_sn_num");
        return sn;
    }

    /**
     * Every lookup is logged at error level with its key and value. On any reflection failure the
     * caller gets "" rather than null.
     */
    private String getSystemProperties(String key) {
        String value = "";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = null;
            method = clz.getDeclaredMethod("get", String.class);
            if (null != method) {
                value = (String) method.invoke(null, key);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Log.e(TAG, key + " =" + value);
        return value;
    }

    /**
     * Returns -1 when the package is not installed. isSystemSign then passes that -1 on to
     * checkSignatures.
     */
    private int getUid(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Log.i(TAG, "ai.uid: " + ai.uid);
            return ai.uid;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 是否是联发科的设备
     */
    private boolean isMtkDevice() {
        // The || chain stops at the first matching model. Note that
        // DeviceConfiguration_mtk.getModel() is called again for each comparison rather than once.
        boolean mtkModel = DeviceConfiguration_mtk.getModel().equals(DeviceConfiguration_mtk.C70_6765) || DeviceConfiguration_mtk.getModel().equals(DeviceConfiguration_mtk.C71_6765) || DeviceConfiguration_mtk.getModel().equals(DeviceConfiguration_mtk.C72_6765) || DeviceConfiguration_mtk.getModel().equals(DeviceConfiguration_mtk.C75_6765) || DeviceConfiguration_mtk.getModel().equals(DeviceConfiguration_mtk.C76_6765) || DeviceConfiguration_mtk.getModel().equals(DeviceConfiguration_mtk.CW103_6765) || DeviceConfiguration_mtk.getModel().equals("C6000_6762")
                || DeviceConfiguration_mtk.getModel().equals("C90") || DeviceConfiguration_mtk.getModel().equals(DeviceConfiguration_mtk.CW95_6762) || CWDeviceInfo.getDeviceInfo().getModelAndCpu().equals("CW102_6761")
                || CWDeviceInfo.getDeviceInfo().getModelAndCpu().equals("CW107_6762")|| CWDeviceInfo.getDeviceInfo().getModelAndCpu().equals("CW108_8781")|| CWDeviceInfo.getDeviceInfo().getModelAndCpu().equals("CW108_8791");
        return mtkModel;
    }

    private boolean isSystemSign(Context context, String packageName) {
        // Compares the signature of the app's uid with the system uid. Only SIGNATURE_MATCH counts
        // as system-signed, so a failed uid lookup gives false.
        int systemPms = context.getPackageManager().checkSignatures(getUid(context, packageName), android.os.Process.SYSTEM_UID);
        if (systemPms == PackageManager.SIGNATURE_MATCH) {
            Log.i(TAG, "isSystemApplication: true");
            return true;
        }
        Log.i(TAG, "isSystemApplication: false");
        return false;
    }

    /**
     * 获取蓝牙MAC地址
     */
    public String getBluetoothAddress(Context mContext) {
        // On the isMtkDevice models this branch always returns, so the cw_bt_address fallback
        // below is never reached. A disabled adapter yields "" before any setting is read. The
        // stored BtMac value is returned as stored, while the adapter's own address is lowercased.
        if (isMtkDevice()) {

            BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
            if (bluetooth != null) {
                if (!bluetooth.isEnabled()) {
                    return "";
                }
                String mac = Settings.Global.getString(mContext.getContentResolver(), "BtMac");
                if (mac != null && !mac.isEmpty()) {
                    Log.e(TAG, "btMac=" + mac);
                    return mac;
                }
                mac = bluetooth.getAddress();
                if (!TextUtils.isEmpty(mac)) {
                    Log.e(TAG, "btMac address=" + mac);
                    return mac.toLowerCase();
                }
            }
            return "";
        }else{
            // On other models only system-signed apps read the adapter directly. A null address or
            // an exception falls through to the Settings.System fallback.
            boolean isSystemApp = isSystemSign(mContext, mContext.getPackageName());
            Log.i(TAG, "getBluetoothAddress isSystemApp=" + isSystemApp);
            if (isSystemApp) {
                BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
                Log.i(TAG, "getBluetoothAddress isSystemApp bluetooth=" + bluetooth);
                if (bluetooth != null) {
                    try {
                        if (bluetooth.getAddress()!=null){
                            String address=bluetooth.getAddress();
                            Log.i(TAG, "getBluetoothAddress isSystemApp address=" + address);
                            return address;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // If the setting is empty, it starts the com.cw.getbtmac service, waits a fixed 200 ms and
        // reads the setting once more. An empty second read returns "", never null.
        String cwBtMac=Settings.System.getString(mContext.getContentResolver(), "cw_bt_address");
        Log.i(TAG, "getBluetoothAddress cw_bt_address=" + cwBtMac);
         if (TextUtils.isEmpty(cwBtMac)){
             Intent intent = new Intent();
             intent.setPackage("com.cw.getbtmac");
             intent.setAction("com.cw.getbtmac.READ_BT_MAC");
             mContext.startService(intent);
             SystemClock.sleep(200);
             cwBtMac=Settings.System.getString(mContext.getContentResolver(), "cw_bt_address");
             if (TextUtils.isEmpty(cwBtMac)){
                 return "";
             }
         }
        return cwBtMac;
    }

    /**
     * The branches are checked in order and the first model match decides the source. imei2 is
     * optional: null or an empty array just skips the second value.
     */
    public String getImei(String[] imei2, Context mContext) {
        Log.e(TAG, "getImei: 349 : ");
        if (getCustModle().equals("C60_QCM2150_100")) {
            return getImeiC60(imei2);
        } else if (DeviceConfiguration_qcom.getModel().equals("C60_SMD450_100")
                || DeviceConfiguration_qcom.getModel().equals("C60_6765_110")
                || DeviceConfiguration_qcom.getModel().equals("C61P_SM6115_110")
                || DeviceConfiguration_qcom.getModel().equals("C66P_SM6115_110")
                || DeviceConfiguration_qcom.getModel().equals("C66_SMD450_90")
                || DeviceConfiguration_qcom.getModel().equals("P80_8786_130")
                || CWDeviceInfo.getDeviceInfo().getModelAndCpu().equals("MC51_4350_140")
                || CWDeviceInfo.getDeviceInfo().getModelAndCpu().equals("MC50_4350_120")
        )  {
            return getImeiC60_smd450(imei2, mContext);
        } else {
            if (isMtkDevice()) {
                return getImei_mtk(imei2, mContext);
            }
            // The remaining models call TelephonyManager.getImei(int) by reflection for slots 0
            // and 1. When both are non-null, slot 1 goes to imei2[0] and slot 0 is returned. When
            // only one is non-null, that one is returned and imei2 is left untouched. Any
            // exception returns null.
            try {
                final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> clazz = tm.getClass();
                Method method = clazz.getDeclaredMethod("getImei", int.class);
                Object imei0 = method.invoke(tm, 0);
                Object imei1 = method.invoke(tm, 1);
                Log.i(TAG, "AppCenter model=" + getCustModle() + "  IMEI1=" + imei0 + "  imei2=" + imei1);
                if (imei0 != null && imei1 != null) {
                    if (imei2 != null && imei2.length > 0) {
                        imei2[0] = imei1.toString();
                    }
                    return imei0.toString();
                } else {
                    if (imei0 != null) {
                        return imei0.toString();
                    }
                    if (imei1 != null) {
                        return imei1.toString();
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }
        // Reached when both slots return null.
        return null;
    }

    /**
     * The model checks run in order and the first match picks the source. Any null or empty result
     * is replaced by Build.SERIAL at the end.
     */
    public String getSerialNum(Context context) {
        String sn;
        if (DeviceConfiguration_qcom.getModel().equals("P80_8953_90")) {
            sn = getAndroid90Sn();
        } else if (DeviceConfiguration_qcom.getModel().equals("C60_QCM2150_100") || DeviceConfiguration_qcom.getModel().equals("C61P_SM6115_110") || DeviceConfiguration_qcom.getModel().equals("C66P_SM6115_110")) {
            sn = getSystemProperties("persist.quectel.sn");
        } else if (CWDeviceInfo.getDeviceInfo().getModelAndCpu().equals("MC51_4350_140")) {
            sn = getSystemProperties("persist.sys.quectel.sn");
        } else if (CWDeviceInfo.getDeviceInfo().getModelAndCpu().equals("MC50_4350_120")) {
            sn = getSystemProperties("persist.quectel.sn");
        } else if (DeviceConfiguration_qcom.getModel().equals("C60_SMD450_100")){
            sn = getSNC60_smd450(context);
        } else if (DeviceConfiguration_qcom.getModel().equals("C60_6765_110")) {
            // Keeps only the text before the first space. For example "ABC123 XYZ" becomes
            // "ABC123", and a value with no space is kept whole.
            sn = getSystemProperties("vendor.gsm.serial");
            int spaceIndex = sn.indexOf(" ");
            if (spaceIndex >= 0) {
                sn = sn.substring(0, spaceIndex);
            }
            Log.i(TAG,"sn="+sn+" sn.length="+sn.length());
        }else if(isMtkDevice()){
            sn = Settings.Global.getString(context.getContentResolver(), "Serial");
        }else {
            sn="";
        }

        if (sn == null || sn.isEmpty()) {
                sn = Build.SERIAL;
                Log.i(TAG, "getSerialNum Build.getSerial=" + sn);
        }
        Log.i(TAG, "getSerialNum sn=" + sn);
        return sn;
    }

    public String getwifiMacAddress(Context context) {
        // For these models (compared with DeviceConfiguration_qcom.getModel) Wi‑Fi is switched on
        // with a 1000 ms wait if needed. A GET_MAC broadcast is then sent to com.android.settings,
        // the code waits 200 ms and reads cw_wifi_mac, uppercasing it. Only P80_8953_90 falls back
        // to the interface scan. The other models here can return null or "".
        if (getCustModle().equals("C66P_SM6115_110") || getCustModle().equals("C61P_SM6115_110")|| getCustModle().equals("C60_6765_110")|| getCustModle().equals("P80_8953_90")||getCustModle().equals("MC50_4350_120")||getCustModle().equals("P80_8786_130") ||getCustModle().equals("MC51_4350_140")) {
            if (!WifiUtil.isWifiEnabled(context)) {
                WifiUtil.enableWifi(context);
                SystemClock.sleep(1000);
            }
            Intent intent = new Intent("com.chengwei.GET_MAC");
            intent.setPackage("com.android.settings");
            context.sendBroadcast(intent);
            SystemClock.sleep(200);
            String mac= Settings.System.getString(context.getContentResolver(), "cw_wifi_mac");
            if (mac!=null && mac.length()>0){
                mac=mac.toUpperCase();
            }
            if (TextUtils.isEmpty(mac)){
                if (getCustModle().equals("P80_8953_90")){
                    mac= getLocalMacAddress6Above();
                }

            }
            return mac;
        } else if (isMtkDevice()) {

            try {
                final String s = Settings.Global.getString(context.getContentResolver(), "WiFiMac");
                if (s != null && !s.isEmpty()) {
                    return s;
                }
                List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : all) {
                    if (!nif.getName().equalsIgnoreCase("wlan0")) {
                        continue;
                    }
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:",b));
                    }
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            } catch (Exception e) {
            }

            return "02:00:00:00:00:00";
        }

        return getLocalMacAddress6Above();
    }
}
