/*
 * Owns the single hardware scanner chosen for the device and forwards plugin requests to it.
 * configure() picks an implementation from Build.MANUFACTURER, registers the manager as its
 * listener and initialises it. Until then currentScanner is null, and each operation checks for
 * that: the void operations log a warning and return, the lifecycle ones return an error, and
 * getStatus returns null. Scan and error callbacks from the scanner pass through this manager to
 * the listener set with setListener, and they are dropped while none is set.
 */
package net.syvelin.scanner.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import net.syvelin.scanner.core.models.Manufacturer;
import net.syvelin.scanner.core.nativeBridge.ScanErrorNative;
import net.syvelin.scanner.core.nativeBridge.ScanResultNative;
import net.syvelin.scanner.core.nativeBridge.ScannerStatusNative;
import net.syvelin.scanner.core.result.Result;
import net.syvelin.scanner.error.PluginError;
import net.syvelin.scanner.vendors.chainway.ChainwayScanner;
import net.syvelin.scanner.vendors.fendelin.FendelinScanner;
import net.syvelin.scanner.vendors.noop.NoOpScanner;
import net.syvelin.scanner.vendors.urovo.UrovoScanner;

public class ScannerManager implements HardwareScanner.Listener {

    private static final String TAG = "ScannerManager";
    private final Context context;

    // Assigned On configure method
    private HardwareScanner currentScanner = null;
    private HardwareScanner.Listener listener = null;

    public ScannerManager(Context context) {
        // Keeping the application context means the manager, and every scanner it builds, holds
        // that context rather than the caller's.
        this.context = context.getApplicationContext();
    }

    public void setListener(HardwareScanner.Listener listener) {
        this.listener = listener;
    }

    public HardwareScanner.Listener getListener() {
        return this.listener;
    }

    public Result<Void, PluginError> configure() {
        // The previous scanner is destroyed and dropped before a new one is chosen, so the manager
        // never keeps two.
        if (this.currentScanner != null) {
            this.currentScanner.destroy();
            this.currentScanner = null;
        }

        this.currentScanner = this.chooseScanner(Manufacturer.of(Build.MANUFACTURER));
        // The manager registers itself before initialize() so that callbacks raised during
        // initialisation are already forwarded.
        this.currentScanner.setListener(this);

        Result<Void, PluginError> result = this.currentScanner.initialize();

        if (result.isErr()) {
            PluginError innerError = result.unwrapErr();

            // The scanner's own error is kept as the inner error beneath a manager-level message
            // and code, so callers see both.
            return Result.err(PluginError.builder().withMessage("Scanner Manager failed to configure")
                    .withCode("SCANNER_MANAGER_CONFIGURATION_ERROR")
                    .withInner(innerError)
                    .build());
        }

        return Result.ok(null);
    }

    public void startScanner() {
        // Before configure() has run, requests like this are ignored with a warning instead of
        // throwing.
        if (this.currentScanner == null) {
            Log.w(TAG, "Scanner is null. Operation aborted!");
            return;
        }

        this.currentScanner.startScanner();
    }

    public void configureScanner() {
        if (this.currentScanner == null) {
            Log.w(TAG, "Scanner is null. Operation aborted!");
            return;
        }

        this.currentScanner.configureScanner();
    }

    public void stopScanner() {
        if (this.currentScanner == null) {
            Log.w(TAG, "Scanner is null. Operation aborted!");
            return;
        }

        this.currentScanner.stopScanner();
    }

    public void startDecoding() {
        if (this.currentScanner == null) {
            Log.w(TAG, "Scanner is null. Operation aborted!");
            return;
        }
        this.currentScanner.startDecoding();
    }

    public void configureDecoding() {
        if (this.currentScanner == null) {
            Log.w(TAG, "Scanner is null. Operation aborted!");
            return;
        }
        this.currentScanner.configureDecoding();
    }

    public void stopDecoding() {
        if (this.currentScanner == null) {
            Log.w(TAG, "Scanner is null. Operation aborted!");
            return;
        }
        this.currentScanner.stopDecoding();
    }

    public Result<Void, PluginError> onResume() {
        if (this.currentScanner == null) {
            Log.e(TAG, "Scanner is null. Operation aborted!");
            // Unlike the operations above, lifecycle calls treat a missing scanner as an error, so
            // the caller can report it.
            return Result.err(PluginError.builder().currentScannerNotSetError());
        }

        Result<Void, PluginError> result = this.currentScanner.onResume();

        if (result.isErr()) {
            // The scanner's error is passed through unchanged, without the wrapping that
            // configure() adds.
            return Result.err(result.unwrapErr());
        }

        return Result.ok(null);
    }

    public Result<Void, PluginError> onPause() {
        if (this.currentScanner == null) {
            Log.e(TAG, "Scanner is null. Operation aborted!");
            return Result.err(PluginError.builder().currentScannerNotSetError());
        }

        Result<Void, PluginError> result = this.currentScanner.onPause();

        if (result.isErr()) {
            return Result.err(result.unwrapErr());
        }

        return Result.ok(null);
    }

    public ScannerStatusNative getStatus() {
        if (this.currentScanner == null) {
            Log.w(TAG, "Scanner is null. Operation aborted!");
            return null;
        }
        return this.currentScanner.getStatus();
    }

    @Override
    public void onScanReceived(ScanResultNative scanResult) {
        // Callbacks that arrive before a listener is set are dropped, not queued.
        if (this.listener == null) {
            return;
        }

        this.listener.onScanReceived(scanResult);
    }

    @Override
    public void onErrorReceived(ScanErrorNative scanError) {
        if (this.listener == null) {
            return;
        }

        this.listener.onErrorReceived(scanError);
    }

    /**
     * Only constructs the scanner; configure() sets its listener and initialises it.
     */
    HardwareScanner chooseScanner(Manufacturer manufacturer) {
        HardwareScanner currentScanner;

        Log.d(TAG, "Identifying scanner");
        // For example, a manufacturer whose type is UROVO gets a UrovoScanner. Any type other than
        // the three listed cases falls back to NoOpScanner, so configure() always has a scanner to
        // initialise.
        switch (manufacturer.getType()) {
            case FENDELIN:
                currentScanner = new FendelinScanner(this.context);
                break;
            case UROVO:
                currentScanner = new UrovoScanner(this.context);
                break;
            case CHAINWAY:
                currentScanner = new ChainwayScanner(this.context);
                break;
            default:
                currentScanner = new NoOpScanner(this.context);
        }
        Log.d(TAG, "Identified scanner: " + currentScanner.getType());

        return currentScanner;
    }
}
