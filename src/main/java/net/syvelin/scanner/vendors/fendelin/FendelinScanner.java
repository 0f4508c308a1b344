/*
 * Drives a Fendelin scan engine for the plugin. initialize creates the ScanManager and registers
 * one data listener, configureScanner enables every code type and turns off keystroke and intent
 * output, and startDecoding and stopDecoding trigger reads. Decodes arrive through
 * handleDataReceived, are moved to the main thread, are classified by FendelinScanResult and are
 * passed to the listener as a scan or an error. onPause stops any read and releases the manager,
 * and onResume rebuilds it through initialize, startScanner and configureScanner. Most void entry
 * points report failures through notifyError; initialize, onPause and onResume return Result
 * errors instead.
 */
package net.syvelin.scanner.vendors.fendelin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.DecodeResult;
import com.fendelin.autoid.sdk.scan.ScanManager;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;

import net.syvelin.scanner.core.AbstractHardwareScanner;
import net.syvelin.scanner.core.HardwareScanner;
import net.syvelin.scanner.core.models.ScannerState;
import net.syvelin.scanner.core.models.ScannerType;
import net.syvelin.scanner.core.nativeBridge.ScanErrorNative;
import net.syvelin.scanner.core.nativeBridge.ScanResultNative;
import net.syvelin.scanner.core.nativeBridge.ScannerStatusNative;
import net.syvelin.scanner.core.result.Result;
import net.syvelin.scanner.error.PluginError;
import net.syvelin.scanner.vendors.fendelin.Symbologies.FendelinSymbology;

/**
 * Adapter from the Fendelin ScanManager to the plugin's HardwareScanner. scanManager is null
 * whenever the scanner is not initialised, and every public entry point checks for that.
 */
public class FendelinScanner extends AbstractHardwareScanner {
    private static final String TAG = "FendelinScanner";

    private ScanManager scanManager = null;
    /**
     * The notify methods read this through a local copy; while it is null, results and errors are
     * only logged.
     */
    private HardwareScanner.Listener listener;

    // decode results may arrive off the main thread and listeners may not be thread safe,
    // so every result is delivered on the main thread
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeDataListener receives the same object that addDataListener
     * registered; a fresh method reference would be a different object.
     */
    private final com.fendelin.autoid.sdk.scan.ScanManager.DataListener dataListener = this::handleDataReceived;

    public FendelinScanner(Context applicationContext){
        super(applicationContext);
    }

    @Override
    public ScannerType getType() {
        return ScannerType.FENDELIN;
    }

    @Override
    public Result<Void, PluginError> initialize() {
        try {
            scanManager = ScanManager.createScanManager(context);
            // A null manager leaves scanManager null, so every other entry point treats the
            // scanner as uninitialised.
            if (scanManager == null) {
                return Result.err(
                    PluginError.builder()
                        .withCode("FENDELIN_INITIALIZATION_FAILED")
                        .withMessage("FENDELIN scan service is not available on this device")
                        .build()
                );
            }

            SdkStatus status = scanManager.addDataListener(dataListener);
            if (status != SdkStatus.SUCCESS) {
                // Releasing sets scanManager back to null, so no manager is left behind without
                // its listener.
                releaseScanManager();
                return Result.err(
                    PluginError.builder()
                        .withCode("FENDELIN_INITIALIZATION_FAILED")
                        .withMessage("FENDELIN scan service rejected the data listener: " + status)
                        .build()
                );
            }

            // The base class is told only after the manager exists and accepts the listener, so
            // none of the failure paths reach it.
            super.initialize();

            return Result.ok(null);
        } catch (Exception e) {
            // dont leave a half created scan manager behind
            releaseScanManager();
            return Result.err(
                PluginError.builder()
                    .withCode("FENDELIN_INITIALIZATION_FAILED")
                    .withMessage("Fendelin scanner could not initialize")
                    .withCause(e)
                    .build());
        }
    }

    @Override
    public void startScanner() {
        if (scanManager == null) {
            notifyError("startScanner ignored, Fendelin scanner is not initialized");
            return;
        }

        try {
            // isEnabled may throw, so both a thrown exception and a false answer stop here and
            // leave the base class untouched.
            if (!scanManager.isEnabled()) {
                Log.d(TAG, "Scanner is unable to be powered on");
                notifyError("Scanner is disabled in the FENDELIN scan service settings");
                return;
            }
        } catch (Exception e) {
            notifyError("Scanner is unable to be powered on: " + e.getMessage());
            return;
        }

        super.startScanner();
    }

    @Override
    public void configureScanner() {
        if (scanManager == null) {
            notifyError("configureScanner ignored, Fendelin scanner is not initialized");
            return;
        }

        // enable every symbology the engine knows
        CodeType allCodeTypes = new CodeType();
        // The status of each setConfig is only logged, so a partly applied configuration still
        // lets the scanner run.
        allCodeTypes.setAllEnable();
        logIfNotSuccessful("enable all symbologies", scanManager.setConfig(allCodeTypes));

        // results are taken from the data listener only
        DataOutput dataOutput = new DataOutput();
        dataOutput.setDefault();
        // setDefault runs first and the two output flags are cleared after it, so both end
        // disabled whatever the defaults set.
        dataOutput.keyStrokeOutput.enabled = false;
        dataOutput.intentOutput.enabled = false;
        logIfNotSuccessful("disable keystroke and intent output", scanManager.setConfig(dataOutput));
    }

    @Override
    public void stopScanner() {
        // check agains null to ensure repeat calls are safe
        String releaseError = releaseScanManager();
        if (releaseError != null) {
            notifyError("Scanner is unable to be powered down: " + releaseError);
        }

        super.stopScanner();
        // Set after the base call so the scanner ends Offline, which onResume uses to decide
        // whether to initialise again.
        setState(ScannerState.Offline);
    }

    // the error is returned rather than notified here, callers decide whether to report it
    private String releaseScanManager() {
        if (scanManager == null) {
            return null;
        }
        try {
            // Stops any read before the listener is removed and the manager released. If one step
            // throws, the later steps are skipped and only that message is returned.
            scanManager.stopRead();
            scanManager.removeDataListener(dataListener);
            scanManager.releaseScanManager();
        } catch (Exception e) {
            return e.getMessage();
        } finally {
            // Runs even when a step throws, so a failed release still counts as released and is
            // not retried.
            scanManager = null;
        }
        return null;
    }

    @Override
    public void destroy() {
        // dont let a running read outlive the scanner object
        if (state == ScannerState.Decoding) {
            stopDecoding();
        }
        stopScanner();
    }

    @Override
    public void setListener(HardwareScanner.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void startDecoding() {
        if (scanManager == null) {
            notifyError("startDecode ignored, Fendelin scanner is not initialized");
            return;
        }

        // The base class learns of decoding only when the engine accepts the trigger; a refused
        // trigger is reported and changes nothing else.
        SdkStatus status = scanManager.startRead();
        if (status != SdkStatus.SUCCESS) {
            notifyError("FENDELIN scan engine did not accept the decode trigger: " + status);
            return;
        }

        super.startDecoding();
    }

    @Override
    public void stopDecoding() {
        if (scanManager == null) {
            notifyError("stopDecode ignored, Fendelin scanner is not initialized");
            return;
        }

        // The stopRead status is not checked; the base class is told decoding stopped whatever the
        // engine answered.
        scanManager.stopRead();
        super.stopDecoding();
    }

    @Override
    public Result<Void, PluginError> onPause() {
        try {
            if (state == ScannerState.Decoding) {
                stopDecoding();
            }

            // Pausing releases the manager entirely, so the next onResume must build it again
            // through initialize.
            stopScanner();
            return Result.ok(null);
        } catch (Exception e) {
            return Result.err(
                PluginError.builder()
                    .withCode("FENDELIN_ON_PAUSE_ERROR")
                    .withMessage("Fendelin encountered an error during onPause")
                    .withCause(e)
                    .build());
        }
    }

    @Override
    public Result<Void, PluginError> onResume() {
        try {
            // For example, after onPause scanManager is null and the state is Offline. So
            // initialize runs, then startScanner if the state is Initialised, then
            // configureScanner.
            if (state == ScannerState.Offline || scanManager == null) {
                Result<Void, PluginError> initResult = initialize();
                if (initResult.isErr()) {
                    return Result.err(
                        PluginError.builder()
                            .withCode("FENDELIN_ON_RESUME_ERROR_INITIALISATION")
                            .withMessage("FENDELIN encountered an error"
                                + " during initilization on first resume of activity")
                            .withInner(initResult.unwrapErr())
                            .build());
                }
            }

            if (state == ScannerState.Initialised) {
                startScanner();
            }

            // Runs on every successful resume, including when initialisation was skipped or
            // startScanner refused a disabled engine, and reapplies the configuration each time.
            configureScanner();

            return Result.ok(null);
        } catch (Exception e) {
            return Result.err(
                PluginError.builder()
                    .withCode("FENDELIN_ON_RESUME_ERROR")
                    .withMessage("Fendelin encountered an error during onResume of activity")
                    .withCause(e)
                    .build());
        }
    }

    @Override
    public void configureDecoding() {
        // Only logs; no decoding parameters are changed here.
        Log.i(TAG,"configure decoding session called");
    }

    @Override
    public ScannerStatusNative getStatus() {
        Log.i(TAG, "get status called");

        // Built fresh on each call. isOperational reflects the engine at this moment, and
        // supportedSymbologies refers to the same FendelinSymbology.SUPPORTED instance.
        ScannerStatusNative ssn = new ScannerStatusNative();
        ssn.type = getType();
        ssn.isOperational = isEngineUsable();
        ssn.supportedSymbologies = FendelinSymbology.SUPPORTED;

        return ssn;
    }

    // the scanner is usable only while the scan engine reports itself enabled
    private boolean isEngineUsable() {
        if (scanManager == null) {
            return false;
        }
        try {
            // A thrown exception counts as not usable rather than propagating out of getStatus.
            return scanManager.isEnabled();
        } catch (Exception e) {
            Log.w(TAG, "could not read the scan engine state: " + e.getMessage());
            return false;
        }
    }

    /**
     * Reached through dataListener. The same DecodeResult object is captured by the posted task
     * and read later on the main thread.
     */
    void handleDataReceived(DecodeResult decodeResult) {
        // deliver directly when already on the main thread, otherwise post to it
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliverDecodeResult(decodeResult);
            return;
        }
        mainThreadHandler.post(() -> deliverDecodeResult(decodeResult));
    }

    private void deliverDecodeResult(DecodeResult decodeResult) {
        // A null decode is reported as an error rather than passed to fromDecodeResult, which
        // would dereference it.
        if (decodeResult == null) {
            notifyError("FENDELIN scan engine reported a decode without a result");
            return;
        }

        // keep result construction inside the guard so a malformed result cannot take down the listener
        FendelinScanResult result;
        try {
            result = FendelinScanResult.fromDecodeResult(decodeResult);
        } catch (Exception e) {
            notifyError("FENDELIN decode could not be read: " + e.getMessage());
            return;
        }

        // the caller stopped the read, that is not an error or a scan
        if (result.isCancelled()) {
            Log.d(TAG, "FENDELIN read was cancelled before a decode");
            return;
        }

        // every other non-delivery is reported as an error
        if (!result.isSuccess()) {
            notifyError("FENDELIN scan engine reported a failed decode: " + result.getFailureReason());
            return;
        }

        // An unmapped code type is only warned about; the scan is still delivered with whatever
        // symbology the mapper returned.
        if (result.hasUnmappedCodeType()) {
            Log.w(TAG, "unmapped fendelin codeType: " + result.getRawCodeType());
        }

        Log.i(TAG, "Scan Result: " + result);

        // The timestamp is taken at delivery on the main thread, so a posted result carries the
        // time it was delivered, not the time the engine decoded it.
        notifyScanReceived(new ScanResultNative(
                result.getContent(),
                System.currentTimeMillis(),
                result.getType(),
                ScannerType.FENDELIN
        ));
    }

    // a refused setConfig is logged, not reported to the listener
    private void logIfNotSuccessful(String operation, SdkStatus status) {
        if (status != SdkStatus.SUCCESS) {
            Log.w(TAG, "FENDELIN scan service did not " + operation + ": " + status);
        }
    }

    private void notifyScanReceived(ScanResultNative result) {
        // Copying the field means the null check and the call use the same listener even if
        // setListener runs between them.
        HardwareScanner.Listener listener = this.listener;
        if (listener != null) {
            listener.onScanReceived(result);
        }
    }

    private void notifyError(String message) {
        // Logged even when no listener is set, so every error reaches the log.
        Log.w(TAG, message);
        HardwareScanner.Listener listener = this.listener;
        if (listener != null) {
            listener.onErrorReceived(new ScanErrorNative(message));
        }
    }
}
