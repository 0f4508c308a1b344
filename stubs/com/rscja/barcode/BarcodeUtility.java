// Stand-in for the handheld's keyboard-emulator scan app, which BarcodeUtility drives with intents on the
// device: it takes the settings it is sent, and on startScan sends the scan result broadcast to the action
// it was given, built from the barcode the run presents under "chainway":
// {"content":"...", "code":<symbology code>, "name":"...", "result":<1 ok, 0 timeout, -1 cancel, -2 fail, -3 error>}
// ("result" defaults to 1 with a content, to 0 (timeout) when nothing is presented).
package com.rscja.barcode;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import standin.Presented;

public class BarcodeUtility {
    public enum ModuleType { BARCODE_2D }

    private static final BarcodeUtility INSTANCE = new BarcodeUtility();
    /** The settings last sent, by method name. */
    private final Map<String, Object> settings = new HashMap<>();
    private boolean open = false;

    public static BarcodeUtility getInstance() {
        return INSTANCE;
    }

    public synchronized void open(Context context, ModuleType type) { open = true; }

    public synchronized void close(Context context, ModuleType type) { open = false; }

    public void openKeyboardHelper(Context context) { settings.put("keyboardHelper", true); }

    public void setScanResultBroadcast(Context context, String action, String extra) {
        settings.put("resultAction", action);
        settings.put("resultExtra", extra);
    }

    public void setScanFailureBroadcast(Context context, boolean enable) { settings.put("failureBroadcast", enable); }
    public void setReleaseScan(Context context, boolean enable) { settings.put("releaseScan", enable); }
    public void enablePlaySuccessSound(Context context, boolean enable) { settings.put("successSound", enable); }
    public void enablePlayFailureSound(Context context, boolean enable) { settings.put("failureSound", enable); }
    public void enableVibrate(Context context, boolean enable) { settings.put("vibrate", enable); }
    public void enableEnter(Context context, boolean enable) { settings.put("enter", enable); }
    public void enableTAB(Context context, boolean enable) { settings.put("tab", enable); }
    public void enableContinuousScan(Context context, boolean enable) { settings.put("continuousScan", enable); }
    public void setOutputMode(Context context, int mode) { settings.put("outputMode", mode); }
    public void setBarcodeEncodingFormat(Context context, int format) { settings.put("encodingFormat", format); }
    public void interceptTrimLeft(Context context, int n) { settings.put("trimLeft", n); }
    public void interceptTrimRight(Context context, int n) { settings.put("trimRight", n); }
    public void setScanOutTime(Context context, int seconds) { settings.put("timeout", seconds); }
    public void setPrefix(Context context, String prefix) { settings.put("prefix", prefix); }
    public void setSuffix(Context context, String suffix) { settings.put("suffix", suffix); }
    public void filterCharacter(Context context, String chars) { settings.put("filter", chars); }
    public void setParam_zebra(Context context, int num, int value) { settings.put("param" + num, value); }

    public synchronized void startScan(Context context, ModuleType type) {
        Object action = settings.get("resultAction");
        if (!open || context == null || action == null) return;
        JSONObject barcode = Presented.get("chainway");
        String content = barcode == null ? null : barcode.optString("content", null);
        int result = barcode == null ? 0 : barcode.optInt("result", content == null ? 0 : 1);
        if (result != 1 && !Boolean.TRUE.equals(settings.get("failureBroadcast"))) return;
        Intent intent = new Intent((String) action);
        intent.putExtra("resultStatus", result == 1 ? "ok" : result == 0 ? "timeout" : result == -1 ? "cancel" : "fail");
        intent.putExtra("barcodeResultCode", result);
        if (result == 1) {
            intent.putExtra("barcodeStringData", content);
            intent.putExtra((String) settings.get("resultExtra"), content);
            intent.putExtra("barcodeCode", barcode.optInt("code", -1));
            intent.putExtra("barcodeNAME", barcode.optString("name", null));
        }
        context.sendBroadcast(intent);
    }

    public synchronized void stopScan(Context context, ModuleType type) { }
}
