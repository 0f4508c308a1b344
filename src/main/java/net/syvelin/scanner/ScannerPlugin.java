/*
 * Bridges a device's hardware barcode scanner to JavaScript through Capacitor. load() builds a
 * ScannerManager, registers this plugin as its listener and configures it for the device. Each
 * plugin method forwards one request to the manager, then resolves the JavaScript call on success
 * or rejects it with the exception message. Scans and errors travel from the device scanner
 * through the manager to onScanReceived and onErrorReceived here, which emit them as JavaScript
 * events. Activity pause and resume are passed on to the manager so the scanner follows the app's
 * lifecycle.
 */
package net.syvelin.scanner;

import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import net.syvelin.scanner.core.HardwareScanner;
import net.syvelin.scanner.core.ScannerManager;
import net.syvelin.scanner.core.nativeBridge.ScanErrorNative;
import net.syvelin.scanner.core.nativeBridge.ScanResultNative;
import net.syvelin.scanner.core.result.Result;
import net.syvelin.scanner.error.PluginError;

@CapacitorPlugin(name = "ScannerPlugin")
public class ScannerPlugin extends Plugin implements HardwareScanner.Listener {

    public static final String TAG = "ScannerPlugin";
    /**
     * These are the event names JavaScript listeners subscribe to; onScanReceived and
     * onErrorReceived below emit under them.
     */
    public static final String ON_SCAN_RECEIVED_EVENT = "onScanReceived";
    public static final String ON_ERROR_RECEIVED_EVENT = "onErrorReceived";
    /**
     * Set once in load(). If construction there throws, it stays null, and later calls fail inside
     * their try blocks, which reject the call or log the error.
     */
    private ScannerManager manager;

    @Override
    public void load() {
        try {
            Log.d(TAG, "Loading Scanner plugin");

            this.manager = new ScannerManager(getContext());
            // The listener is registered before configure() so that an error the scanner reports
            // while initialising already reaches JavaScript.
            this.manager.setListener(this);

            Result<Void, PluginError> result = this.manager.configure();

            if (result.isErr()) {
                PluginError pluginError = result.unwrapErr();

                // A configuration failure does not stop loading; it is sent to JavaScript as an
                // error event built from the error's code and cause.
                onErrorReceived(ScanErrorNative.fromThrowable(pluginError.cause, pluginError.code));
            }
            super.load();
        } catch (Exception ex) {
            Log.e(TAG, "load::Uncaught error: " + ex.getMessage());
        }
    }

    @Override
    protected void handleOnPause() {
        try {
            super.handleOnPause();
            // Lifecycle failures are reported as error events rather than thrown. With no scanner
            // configured, the manager returns an error here, and that also becomes an event.
            Result<Void, PluginError> result = this.manager.onPause();

            if (result.isErr()) {
                PluginError pluginError = result.unwrapErr();

                onErrorReceived(ScanErrorNative.fromThrowable(pluginError.cause, pluginError.code));

                return;
            }
        } catch (Exception ex) {
            Log.e(TAG, "handleOnPause::Uncaught error: " + ex.getMessage());
        }
    }

    @Override
    protected void handleOnResume() {
        try {
            super.handleOnResume();
            Result<Void, PluginError> result = this.manager.onResume();

            if (result.isErr()) {
                PluginError pluginError = result.unwrapErr();

                onErrorReceived(ScanErrorNative.fromThrowable(pluginError.cause, pluginError.code));

                return;
            }
        } catch (Exception ex) {
            Log.e(TAG, "handleOnResume::Uncaught error: " + ex.getMessage());
        }
    }

    @PluginMethod()
    public void startScanner(PluginCall call) {
        try {
            Log.d(TAG, "Starting scanner session");

            this.manager.startScanner();

            // The manager only logs a warning and returns when no scanner is set, so the call
            // still resolves in that case.
            call.resolve();
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @PluginMethod()
    public void stopScanner(PluginCall call) {
        try {
            Log.d(TAG, "Stopping scanner session");

            this.manager.stopScanner();

            call.resolve();
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @PluginMethod()
    public void configureScanner(PluginCall call) {
        try {
            Log.d(TAG, "Scanner Configuration changed");

            this.manager.configureScanner();

            call.resolve();
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @PluginMethod()
    public void startDecoding(PluginCall call) {
        try {
            Log.d(TAG, "Decoding session started");
            this.manager.startDecoding();

            call.resolve();
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @PluginMethod()
    public void stopDecoding(PluginCall call) {
        try {
            Log.d(TAG, "Decoding session stopped");

            this.manager.stopDecoding();

            call.resolve();
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @PluginMethod()
    public void configureDecoding(PluginCall call) {
        try {
            Log.d(TAG, "Decoding session configuration changed");
            this.manager.configureDecoding();

            call.resolve();
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @PluginMethod()
    public void getStatus(PluginCall call) {
        try {
            // When the manager has no scanner, its getStatus returns null, so toJSObject throws
            // and the call is rejected.
            JSObject responseJSObject = this.manager.getStatus().toJSObject();
            call.resolve(responseJSObject);
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }

    @Override
    public void onScanReceived(ScanResultNative scanResult) {
        Log.d(TAG, "Scan received: " + scanResult.content);

        this.notifyListeners(ON_SCAN_RECEIVED_EVENT, scanResult.toJSObject());
    }

    @Override
    public void onErrorReceived(ScanErrorNative scanError) {
        Log.d(TAG, "Error received: " + scanError.message);

        this.notifyListeners(ON_ERROR_RECEIVED_EVENT, scanError.toJSObject());
    }
}
