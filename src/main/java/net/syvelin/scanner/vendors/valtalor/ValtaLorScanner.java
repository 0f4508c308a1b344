/*
 * Bridges a ValtaLor device, through the vendor's PgManager, to a single ScanCallback. initialize
 * stores the callback, connects to the vendor service, subscribes this object to service and scan
 * events, then ties scan delivery to a LifecycleOwner. Once the service connects, pairing starts
 * if no scanner is attached; scans become ValtaLorScanResult objects, while SDK errors and
 * disconnects become ValtaLorScanError objects. setDisplay and triggerFeedback send commands to
 * the device and report back through onSuccess and onError.
 */
package net.syvelin.scanner.vendors.valtalor;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.getcapacitor.JSArray;

import de.valtalor.sdk.ConnectionStatus;
import de.valtalor.sdk.IServiceOutput;
import de.valtalor.sdk.PgError;
import de.valtalor.sdk.PgManager;
import de.valtalor.sdk.commands.PgCommand;
import de.valtalor.sdk.display.IPgSetScreenCallback;
import de.valtalor.sdk.display.PgScreenData;
import de.valtalor.sdk.display.PgTemplateField;
import de.valtalor.sdk.display.RefreshType;
import de.valtalor.sdk.scanner.BarcodeScanResults;
import de.valtalor.sdk.scanner.IPgFeedbackCallback;
import de.valtalor.sdk.scanner.IScannerOutput;
import de.valtalor.sdk.scanner.PgPredefinedFeedback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements all four SDK listener interfaces so the same instance can be handed to every
 * PgManager subscription and command.
 */
public class ValtaLorScanner implements IScannerOutput, IServiceOutput, IPgSetScreenCallback, IPgFeedbackCallback {
    private static final String TAG = "ValtaLorScanner";

    public interface ScanCallback {
        void onScanReceived(ValtaLorScanResult result);
        void onErrorReceived(ValtaLorScanError error);
    }

    private final Context context;
    private final PgManager pgManager;
    /**
     * Null until initialize; every handler that forwards events checks it first, so events
     * arriving earlier are dropped.
     */
    private ScanCallback callback;
    /**
     * Reflects only the scanner connect and disconnect events plus a service disconnect; it starts
     * false and is never read back from the SDK.
     */
    private boolean isConnected = false;

    public ValtaLorScanner(Context context) {
        this.context = context.getApplicationContext();
        this.pgManager = new PgManager();
    }

    public void initialize(LifecycleOwner lifecycleOwner, ScanCallback callback) {
        this.callback = callback;

        pgManager.ensureConnectionToService(context);
        pgManager.subscribeToServiceEvents(this);
        pgManager.subscribeToScans(this);

        // Scan delivery stops while the owner is paused and resumes with it; on destroy both
        // subscriptions are removed. Each call to initialize adds another observer.
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onPause(LifecycleOwner owner) {
                pgManager.unsubscribeFromScans(ValtaLorScanner.this);
                Log.d(TAG, "ValtaLor scan listener paused");
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                pgManager.subscribeToScans(ValtaLorScanner.this);
                Log.d(TAG, "ValtaLor scan listener resumed");
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                pgManager.unsubscribeFromScans(ValtaLorScanner.this);
                pgManager.unsubscribeFromServiceEvents(ValtaLorScanner.this);
                Log.d(TAG, "ValtaLor destroyed");
            }
        });

        Log.d(TAG, "ValtaLor initialized, waiting for BT connection");
    }

    /**
     * Expects fields as objects with an integer "id" and a string "content". timeoutMs only picks
     * the refresh type: 3000 gives PARTIAL_REFRESH, while 0 or a negative value gives DEFAULT. Any
     * exception, such as a missing key, is only logged and the caller gets no error.
     */
    public void setDisplay(String templateId, JSArray fields, int timeoutMs) {
        try {
            List<PgTemplateField> pgFields = new ArrayList<>();
            for (int i = 0; i < fields.length(); i++) {
                JSONObject f = fields.getJSONObject(i);
                pgFields.add(new PgTemplateField(f.getInt("id"), "", f.getString("content")));
            }

            RefreshType refreshType = timeoutMs > 0
                ? RefreshType.PARTIAL_REFRESH
                : RefreshType.DEFAULT;

            pgManager.setScreen(new PgScreenData(templateId, pgFields, refreshType), this);
        } catch (Exception e) {
            Log.e(TAG, "setDisplay failed: " + e.getMessage());
        }
    }

    /**
     * 0 maps to SUCCESS, 1 to ERROR, and every other value, such as 2 or -1, falls back to
     * SPECIAL_1.
     */
    private static PgPredefinedFeedback toPgFeedback(int action) {
        switch (action) {
            case 0: return PgPredefinedFeedback.SUCCESS;
            case 1: return PgPredefinedFeedback.ERROR;
            default: return PgPredefinedFeedback.SPECIAL_1;
        }
    }

    public void triggerFeedback(int action) {
        try {
            PgPredefinedFeedback type = toPgFeedback(action);
            pgManager.triggerFeedback(new PgCommand<>(type), this);
        } catch (Exception e) {
            Log.e(TAG, "triggerFeedback failed: " + e.getMessage());
        }
    }

    /** setDisplay and triggerFeedback report their outcome here; a failure reaches the plugin as an error. */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(PgError error) {
        // The SDK error's toString text becomes the message; with no callback the error is
        // dropped.
        if (callback != null) callback.onErrorReceived(new ValtaLorScanError(error.toString()));
    }

    @Override
    public void onBarcodeScanned(BarcodeScanResults result) {
        if (callback == null) return;
        // The timestamp is this device's clock at delivery, and a symbology string the mapper does
        // not know becomes UNKNOWN.
        ValtaLorScanResult scan = new ValtaLorScanResult(
                result.getBarcodeContent(),
                System.currentTimeMillis(),
                ValtaLorSymbologyMapper.fromSymbologyString(result.getSymbology())
        );
        Log.d(TAG, "Barcode scanned: " + result.getBarcodeContent());
        callback.onScanReceived(scan);
    }

    @Override
    public void onScannerConnected() {
        Log.i(TAG, "ValtaLor connected");
        isConnected = true;
    }

    @Override
    public void onScannerDisconnected() {
        Log.w(TAG, "ValtaLor disconnected");
        isConnected = false;
        if (callback != null) {
            callback.onErrorReceived(new ValtaLorScanError("ValtaLor scanner disconnected"));
        }
    }

    @Override
    public void onScannerStateChanged(ConnectionStatus newState) {
        Log.d(TAG, "ValtaLor state changed: " + newState);
    }

    @Override
    public void onServiceConnected() {
        Log.i(TAG, "ValtaLor service connected");
        // Pairing starts only when no scanner is attached, so a service reconnect with a scanner
        // still attached skips it.
        if (!pgManager.isConnectedToScanner()) {
            pgManager.startPairing();
        }
    }

    @Override
    public void onServiceDisconnected() {
        Log.w(TAG, "ValtaLor service disconnected");
        isConnected = false;
        if (callback != null) {
            callback.onErrorReceived(new ValtaLorScanError("ValtaLor service disconnected"));
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Failures are logged and swallowed, so callers cannot tell whether pairing began.
     */
    public void startPairing() {
        try {
            pgManager.startPairing();
            Log.i(TAG, "startPairing triggered");
        } catch (Exception e) {
            Log.e(TAG, "startPairing failed: " + e.getMessage());
        }
    }
}
