// Stand-in for the Urovo scan engine behind the platform API android.device.ScanManager: the engine's
// power, output and trigger settings are device-wide; startDecode reads the barcode the run presents
// (Presented key "urovo": {"content":"...","type":<Urovo type code>}) and, in intent output mode, sends
// the decode broadcast the engine sends. Nothing presented: no decode, no broadcast.
package android.device;

import android.app.ActivityThread;
import android.content.Intent;
import android.device.scanner.configuration.Triggering;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import standin.Presented;

public class ScanManager {
    private static final String ACTION_DECODE = "android.intent.ACTION_DECODE_DATA";
    private static boolean open;
    private static int outputMode = 1;
    private static Triggering triggerMode = Triggering.HOST;

    public ScanManager() {
    }

    public boolean getScannerState() {
        return open;
    }

    public boolean openScanner() {
        open = true;
        return true;
    }

    public boolean closeScanner() {
        open = false;
        return true;
    }

    public void enableAllSymbologies(boolean enable) {
    }

    public boolean getTriggerLockState() {
        return false;
    }

    public int getOutputMode() {
        return outputMode;
    }

    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    public Triggering getTriggerMode() {
        return triggerMode;
    }

    public void setTriggerMode(Triggering mode) {
        triggerMode = mode;
    }

    public boolean startDecode() {
        if (!open) {
            return false;
        }
        JSONObject barcode = Presented.get("urovo");
        if (barcode == null || outputMode != 0) {
            return true;
        }
        byte[] data = barcode.optString("content").getBytes(StandardCharsets.UTF_8);
        Intent intent = new Intent(ACTION_DECODE)
                .putExtra("barcode", data)
                .putExtra("length", data.length)
                .putExtra("barcodeType", (byte) barcode.optInt("type"))
                .putExtra("barcode_string", barcode.optString("content"));
        ActivityThread.currentApplication().sendBroadcast(intent);
        return true;
    }

    public boolean stopDecode() {
        return open;
    }
}
