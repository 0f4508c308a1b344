/*
 * Drives a Chainway barcode engine behind the shared hardware scanner interface. initialize
 * obtains the decoder and registers the decode callback, startScanner powers it on, and
 * startDecoding triggers a read. Each read arrives asynchronously in handleDecodeComplete. Vendor
 * calls run before the matching base-class method, which is skipped when the vendor call fails.
 * The inherited state field guides pause, resume and destroy, and results and errors go only to
 * the listener.
 */
package net.syvelin.scanner.vendors.chainway;

import android.content.Context;
import android.util.Log;

import com.rscja.barcode.BarcodeDecoder;
import com.rscja.barcode.BarcodeFactory;
import com.rscja.deviceapi.entity.BarcodeEntity;

import net.syvelin.scanner.core.AbstractHardwareScanner;
import net.syvelin.scanner.core.HardwareScanner;
import net.syvelin.scanner.core.models.ScannerState;
import net.syvelin.scanner.core.models.ScannerType;
import net.syvelin.scanner.core.nativeBridge.ScanErrorNative;
import net.syvelin.scanner.core.nativeBridge.ScanResultNative;
import net.syvelin.scanner.core.nativeBridge.ScannerStatusNative;
import net.syvelin.scanner.core.result.Result;
import net.syvelin.scanner.error.PluginError;
import net.syvelin.scanner.vendors.chainway.Symbologies.ChainwaySymbology;

public class ChainwayScanner extends AbstractHardwareScanner {

    private static final String TAG = "ChainwayScanner";

    /**
     * Stays null until initialize obtains it; the methods below check for null before calling the
     * engine.
     */
    private BarcodeDecoder barcodeDecoder = null;

    /**
     * Held in a field so that one callback instance is registered, forwarding every engine read
     * into handleDecodeComplete.
     */
    private final BarcodeDecoder.DecodeCallback decodeCallback = new BarcodeDecoder.DecodeCallback() {
        @Override
        public void onDecodeComplete(BarcodeEntity barcodeEntity) {
            handleDecodeComplete(barcodeEntity);
        }
    };

    /**
     * Receives scan results and errors; when null, errors are only logged and results are dropped.
     */
    private HardwareScanner.Listener listener;

    public ChainwayScanner(Context context) {
        super(context);
    }

    @Override
    public ScannerType getType() {
        return ScannerType.CHAINWAY;
    }

    @Override
    public Result<Void, PluginError> initialize() {
        try {
            // super.initialize() runs only after the decoder is obtained and its callback
            // registered; an exception skips it and is returned as CHAINWAY_INITIALIZATION_FAILED.
            this.barcodeDecoder = BarcodeFactory.getInstance().getBarcodeDecoder();
            this.barcodeDecoder.setDecodeCallback(this.decodeCallback);
            super.initialize();
            return Result.ok(null);
        } catch (Exception e) {
            return Result.err(PluginError.builder()
                    .withCode("CHAINWAY_INITIALIZATION_FAILED")
                    .withMessage("Chainway scanner could not initialize")
                    .withCause(e)
                    .build());
        }
    }

    /**
     * Powers the scan module on.
     */
    @Override
    public void startScanner() {
        // Copies the field once so the null check and the engine calls use the same reference.
        BarcodeDecoder current = this.barcodeDecoder;
        if (current == null) {
            notifyError("startScanner ignored, Chainway scanner is not initialized");
            return;
        }

        try {
            // open() returning false and open() throwing are both reported and return before
            // super.startScanner(), so the base class is not advanced.
            if (!current.open(this.context)) {
                Log.d(TAG, "Scanner is unable to be powered on");
                notifyError("Scanner is unable to be powered on");
                return;
            }
        } catch (Exception e) {
            Log.d(TAG, "Scanner is unable to be powered on");
            notifyError("Scanner is unable to be powered on: " + e.getMessage());
            return;
        }

        super.startScanner();
    }

    @Override
    public void configureScanner() {
        Log.i(TAG, "configure scanner called, configuration is done by BarcodeDecoder.open()");
    }

    @Override
    public void stopScanner() {
        BarcodeDecoder current = this.barcodeDecoder;
        if (current != null) {
            try {
                // A failing close() is reported but does not stop super.stopScanner() from
                // running, and a null decoder skips straight to it.
                current.close();
            } catch (Exception e) {
                notifyError("Scanner is unable to be powered down: " + e.getMessage());
            }
        }
        super.stopScanner();
    }

    @Override
    public void destroy() {
        // An active decode is stopped first, so the base stopDecoding runs before stopScanner.
        if (this.state == ScannerState.Decoding) stopDecoding();
        stopScanner();
    }

    @Override
    public void setListener(HardwareScanner.Listener listener) {
        this.listener = listener;
    }

    /**
     * Triggers a decode session. The {@link BarcodeDecoder.DecodeCallback} fires asynchronously once a
     * barcode is read, which is what drives {@link #notifyScanReceived(ScanResultNative)}.
     */
    @Override
    public void startDecoding() {
        BarcodeDecoder current = this.barcodeDecoder;
        if (current == null) {
            notifyError("startDecode ignored, Chainway scanner is not initialized");
            return;
        }

        // A rejected trigger skips super.startDecoding(), leaving the state as it was.
        if (!current.startScan()) {
            notifyError("Chainway scan engine did not accept the decode trigger");
            return;
        }

        super.startDecoding();
    }

    @Override
    public void stopDecoding() {
        BarcodeDecoder current = this.barcodeDecoder;
        if (current == null) {
            notifyError("stopDecode ignored, Chainway scanner is not initialized");
            return;
        }

        current.stopScan();
        super.stopDecoding();
    }

    @Override
    public Result<Void, PluginError> onPause() {
        try {
            // Same order as destroy, but exceptions are caught and returned as
            // CHAINWAY_ON_PAUSE_ERROR.
            if (this.state == ScannerState.Decoding) stopDecoding();
            stopScanner();
            return Result.ok(null);
        } catch (Exception e) {
            return Result.err(PluginError.builder()
                    .withCode("CHAINWAY_ON_PAUSE_ERROR")
                    .withMessage("Chainway encountered an error during onPause")
                    .withCause(e)
                    .build());
        }
    }

    @Override
    public Result<Void, PluginError> onResume() {
        try {
            // A scanner still Offline is initialized here; a failed init is returned with its
            // error nested as inner, and nothing further runs.
            if (this.state == ScannerState.Offline) {
                Result<Void, PluginError> init = initialize();
                if (init.isErr())
                    return Result.err(PluginError.builder()
                            .withCode("CHAINWAY_ON_RESUME_ERROR_INITIALISATION")
                            .withMessage("Chainway encountered an error during initilization on first resume of activity")
                            .withInner(init.unwrapErr())
                            .build());
            }
            // Power-on is attempted only in the Initialised state, so resume does not reopen the
            // decoder in any other state.
            if (this.state == ScannerState.Initialised) startScanner();
            configureScanner();
            return Result.ok(null);
        } catch (Exception e) {
            return Result.err(PluginError.builder()
                    .withCode("CHAINWAY_ON_RESUME_ERROR")
                    .withMessage("Chainway encountered an error during onResume of activity")
                    .withCause(e)
                    .build());
        }
    }

    @Override
    public void configureDecoding() {
        Log.i(TAG, "configure decoding session called");
    }

    @Override
    public ScannerStatusNative getStatus() {
        Log.i(TAG, "get status called");

        ScannerStatusNative ssn = new ScannerStatusNative();
        ssn.type = this.getType();
        // Operational means the decoder exists and reports itself open, not merely that initialize
        // succeeded.
        ssn.isOperational = this.barcodeDecoder != null && this.barcodeDecoder.isOpen();
        ssn.supportedSymbologies = ChainwaySymbology.SUPPORTED;

        return ssn;
    }

    /**
     * Maps a Chainway decode result to a {@link ScanResultNative} and dispatches it to the
     * plugin listener.
     */
    void handleDecodeComplete(BarcodeEntity barcodeEntity) {
        // A null entity from the engine is reported as an error rather than dropped.
        if (barcodeEntity == null) {
            notifyError("Chainway scan engine reported a decode without a result");
            return;
        }

        ChainwayScanResult result = ChainwayScanResult.fromBarcodeEntity(barcodeEntity);

        // Codes 0 and -1 end here with only a debug log, so the listener hears nothing for a
        // timeout or a cancel.
        if (result.isCancelled()) {
            // Not a failure worth surfacing — the trigger has simply stopped listening.
            Log.d(TAG, "Chainway read ended without a decode: " + result.getFailureReason());
            return;
        }

        // Any remaining non-success, e.g. code -2 or code 1 with empty content, reaches the
        // listener as an error with its reason.
        if (!result.isSuccess()) {
            notifyError("Chainway scan engine reported a failed decode: " + result.getFailureReason());
            return;
        }

        Log.i(TAG, "Scan Result: " + result);
        // The timestamp is the device clock when the callback runs, not a time from the engine.
        notifyScanReceived(new ScanResultNative(
                result.getContent(),
                System.currentTimeMillis(),
                result.getType(),
                ScannerType.CHAINWAY));
    }

    private void notifyScanReceived(ScanResultNative scanResult) {
        if (this.listener != null) this.listener.onScanReceived(scanResult);
    }

    private void notifyError(String message) {
        Log.w(TAG, message);
        // Errors are always logged as warnings, and are also sent to the listener when one is set.
        if (this.listener != null) this.listener.onErrorReceived(new ScanErrorNative(message));
    }

}
