/*
 * Exposes a ValtaLor device to JavaScript. load() creates a ValtaLorScanner and initialises it
 * with the current activity and this plugin as its callback. Each plugin method reads its options
 * from the call, forwards them to the scanner, and then resolves or rejects with the exception
 * message. valtalorScanner is the only state and is set once in load().
 */
package net.syvelin.scanner;

import android.util.Log;

import com.getcapacitor.JSArray;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import net.syvelin.scanner.vendors.valtalor.ValtaLorScanError;
import net.syvelin.scanner.vendors.valtalor.ValtaLorScanResult;
import net.syvelin.scanner.vendors.valtalor.ValtaLorScanner;

/**
 * Capacitor plugin that forwards ValtaLor scans and errors to JavaScript as
 * "onValtaLorScanReceived" and "onValtaLorErrorReceived" events.
 */
@CapacitorPlugin(name = "ValtaLorPlugin")
public class ValtaLorPlugin extends Plugin implements ValtaLorScanner.ScanCallback {

    public static final String TAG = "ValtaLorPlugin";
    /**
     * Stays null until load() succeeds; the plugin methods read it.
     */
    private ValtaLorScanner valtalorScanner;
    public static final String ON_SCAN_RECEIVED_EVENT = "onValtaLorScanReceived";
    public static final String ON_ERROR_RECEIVED_EVENT = "onValtaLorErrorReceived";

    @Override
    public void load() {
        super.load();

        // A failure here is only logged, so valtalorScanner can stay null and the plugin methods
        // must cope with that.
        try {
            Log.d(TAG, "Loading ValtaLor plugin");

            valtalorScanner = new ValtaLorScanner(getContext());
            valtalorScanner.initialize(getActivity(), this);
        } catch (Exception ex) {
            Log.e(TAG, "load::Uncaught error: " + ex.getMessage());
        }
    }

    @PluginMethod
    public void isValtaLorAvailable(PluginCall call) {
        // Unlike the other methods, this one reports a scanner that failed to load as unavailable
        // instead of rejecting.
        if (valtalorScanner == null) {
            JSObject response = new JSObject();
            response.put("available", false);
            call.resolve(response);

            return;
        }

        try {
            JSObject response = new JSObject();
            // The answer reflects the scanner's current connection, not just whether the scanner
            // object was created.
            response.put("available", valtalorScanner.isConnected());
            call.resolve(response);
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @PluginMethod
    public void setDisplay(PluginCall call) {
        try {
            // Missing options fall back to an empty template id, an empty field array and a
            // duration of 0.
            String templateId = call.getString("templateId", "");
            JSArray fields = call.getArray("fields", new JSArray());
            int duration = call.getInt("duration", 0);

            // If load() failed, valtalorScanner is null and the resulting exception rejects the
            // call.
            valtalorScanner.setDisplay(templateId, fields, duration);

            call.resolve();
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @PluginMethod
    public void startPairing(PluginCall call) {
        try {
            // A null scanner throws here, and the call is rejected.
            valtalorScanner.startPairing();

            call.resolve();
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @PluginMethod
    public void triggerFeedback(PluginCall call) {
        try {
            // Without feedbackSequenceId, the scanner receives sequence 0.
            int feedbackSequenceId = call.getInt("feedbackSequenceId", 0);

            valtalorScanner.triggerFeedback(feedbackSequenceId);

            call.resolve();
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @Override
    public void onScanReceived(ValtaLorScanResult scanResult) {
        this.notifyListeners(ON_SCAN_RECEIVED_EVENT, scanResult.toJSObject());
    }

    @Override
    public void onErrorReceived(ValtaLorScanError scanError) {
        this.notifyListeners(ON_ERROR_RECEIVED_EVENT, scanError.toJSObject());
    }
}
