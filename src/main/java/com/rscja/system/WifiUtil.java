/*
 * Static helpers over WifiManager and ConnectivityManager that report and switch Wi‑Fi, read the
 * connected SSID and check connectivity. enableWifi, disableWifi and isWifiEnabled are
 * synchronized on the class, like the block in connectWifi, so they run one at a time. Each one
 * fetches WifiManager from the application context.
 */
package com.rscja.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class WifiUtil {
    private static String TAG = "WifiUtil";
    public static final String WIFI_SSID_2_4G = "AA_2.4G";
    public static final String WIFI_SSID_2_4G_PWD = "WIFI_PASSWORD_PLACEHOLDER";
    public static final String WIFI_SSID_5G = "AA_5GB";
    public static final String WIFI_SSID_5G_PWD = "WIFI_PASSWORD_PLACEHOLDER";

    public static boolean connectWifi(String ssid, String password, Context mContext) {
        boolean result = false;
        synchronized (WifiUtil.class) {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        }
        return result;
    }

    /**
     * Returns true at once when Wi‑Fi is already enabled. Otherwise it returns the outcome of
     * setWifiEnabled(false).
     */
    public static synchronized boolean disableWifi(Context mContext) {
        if (!isWifiEnabled(mContext)) {
            return true;
        }
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.setWifiEnabled(false);
    }


    /**
     * Because isWifiEnabled also counts the enabling state, a second call while Wi‑Fi is still
     * starting returns true without asking again.
     */
    public static synchronized boolean enableWifi(Context mContext) {
        if (isWifiEnabled(mContext)) {
            return true;
        }
        Log.e(TAG, "enableWifi 打开wifi");
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.setWifiEnabled(true);
    }

    public static String getConnectionSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The SSID is returned only once the supplicant state is COMPLETED, with its surrounding
        // quotes stripped. For example "\"AA_2.4G\"" becomes AA_2.4G. In any other state it
        // returns null.
        if (wifiInfo != null && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            String ssid = wifiInfo.getSSID().replace("\"", "");
            Log.e(TAG, "getConnectionSSID ssid=" + ssid);
            return ssid;
        }
        Log.e(TAG, "wifiInfo.getSupplicantState() =" + wifiInfo.getSupplicantState());
        Log.e(TAG, "getConnectionSSID ssid=null");
        return null;
    }

    /**
     * Looks at whatever network is active, of any type, not just Wi‑Fi.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    public static synchronized boolean isWifiEnabled(Context mContext) {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int state = wifiManager.getWifiState();
        Log.e(TAG, "getWifiState state=" + state);
        // Treats WIFI_STATE_ENABLING as enabled, so callers see true before Wi‑Fi is fully up.
        return (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING);
    }

}
