/*
 * Drives a Urovo scan engine through android.device.ScanManager and passes decoded barcodes to a
 * HardwareScanner listener. onResume initialises the scanner when it is Offline, reading the
 * enable flags from the default SharedPreferences. It starts the engine when the state is
 * Initialised, then registers a broadcast receiver for decode and capture-image actions; onPause
 * stops decoding and releases that receiver. Each decode broadcast is wrapped in a UrovoScanResult
 * and posted to a main-looper Handler, which builds a ScanResultNative for the listener.
 * configureScanner selects host triggering and intent output, and each mode change is copied into
 * static fields and preferences.
 */
package net.syvelin.scanner.vendors.urovo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.device.ScanManager;
import android.device.scanner.configuration.Triggering;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import net.syvelin.scanner.core.AbstractHardwareScanner;
import net.syvelin.scanner.core.HardwareScanner;
import net.syvelin.scanner.core.models.ScannerState;
import net.syvelin.scanner.core.models.ScannerType;
import net.syvelin.scanner.core.nativeBridge.ScanErrorNative;
import net.syvelin.scanner.core.nativeBridge.ScanResultNative;
import net.syvelin.scanner.core.nativeBridge.ScannerStatusNative;
import net.syvelin.scanner.core.result.Result;
import net.syvelin.scanner.error.PluginError;
import net.syvelin.scanner.vendors.urovo.Symbologies.UrovoSymbology;

public class UrovoScanner extends AbstractHardwareScanner {

    private static final String TAG = "UrovoScanner";
    private ScanManager scanManager = null;
    private boolean isScanEnabled = false;
    private boolean isReceiverRegistered = false;
    /**
     * Static, so the value read in initialize is shared by every instance of this class.
     */
    private static boolean mScanCaptureImageShow;
    /**
     * Set through setListener. startScanner, stopScanner, startDecoding and stopDecoding call it
     * without a null check, so it must be set before any of them runs.
     */
    private HardwareScanner.Listener listener;
    /**
     * These are the only two values setScanOutputMode passes on to ScanManager.switchOutputMode.
     */
    private static final int DECODE_OUTPUT_MODE_INTENT = 0;
    private static final int DECODE_OUTPUT_MODE_FOCUS = 1;
    /**
     * Static and rewritten by setScanOutputMode, so it holds the last mode any instance switched
     * to. It starts as FOCUS.
     */
    private static int DECODE_OUTPUT_MODE_CURRENT = DECODE_OUTPUT_MODE_FOCUS;
    private static final String ACTION_DECODE = "android.intent.ACTION_DECODE_DATA";

    private static final String DECODE_ENABLE = "decode_enable";
    private static final String DECODE_OUTPUT_MODE = "decode_output_mode";
    private static final String DECODE_CAPTURE_IMAGE_SHOW = "scan_capture_image";
    private static final String DECODE_TRIGGER_MODE = "decode_trigger_mode";
    private static final String DECODE_TRIGGER_MODE_HOST = "HOST";
    private static final String DECODE_TRIGGER_MODE_CONTINUOUS = "CONTINUOUS";
    private static final String DECODE_TRIGGER_MODE_PAUSE = "PAUSE";
    /**
     * Static like the output mode. setTrigger rewrites it with one of the three strings above.
     */
    private static String DECODE_TRIGGER_MODE_CURRENT = DECODE_TRIGGER_MODE_HOST;
    private static final String ACTION_CAPTURE_IMAGE = "scanner_capture_image_result";
    private static final String ACTION_DECODE_IMAGE_REQUEST = "action.scanner_capture_image";
    private static final String DECODE_CAPTURE_IMAGE_KEY = "bitmapBytes";

    /**
     * Registered without a Handler, so onReceive runs on the main thread. The capture-image action
     * goes to the image path, and every other action that passes the filter is parsed as decoded
     * data.
     */
    private BroadcastReceiver scanEventBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "onReceive , action:" + action);

            if (ACTION_CAPTURE_IMAGE.equals(action)) {
                handleCaptureImageAction(intent);
            } else {
                handleDecodeDataAction(intent);
            }
        }
    };

    private static final int MSG_SHOW_SCAN_RESULT = 1;
    private static final int MSG_SHOW_SCAN_IMAGE = 2;

    /**
     * Bound to the main looper, so scan callbacks reach the listener on the main thread. The case
     * labels 1 and 2 are the values of MSG_SHOW_SCAN_RESULT and MSG_SHOW_SCAN_IMAGE.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case 1:
                    UrovoScanResult scanResult = (UrovoScanResult) message.obj;
                    printScanResult(scanResult.toString());

                    // The timestamp is taken when the message is handled, not when the broadcast
                    // arrived.
                    ScanResultNative srn = new ScanResultNative(scanResult.getContent(),
                            System.currentTimeMillis(), scanResult.getType(), ScannerType.UROVO);

                    notifyScanReceived(srn);
                    break;
                case 2:

                    break;
                default:
                    break;
            }
        }
    };

    public UrovoScanner(Context context) {
        super(context);
    }

    @Override
    public ScannerType getType() {
        return ScannerType.UROVO;
    }

    @Override
    public Result<Void, PluginError> initialize() {
        try {
            // Both flags read as true when their keys have never been written. isScanEnabled
            // decides whether startDecoding and stopDecoding do anything.
            isScanEnabled = getDecodeScanShared(DECODE_ENABLE);
            mScanCaptureImageShow = getDecodeScanShared(DECODE_CAPTURE_IMAGE_SHOW);

            // The base initialisation runs only after the preferences load. An exception from
            // either step becomes an error Result instead of propagating.
            super.initialize();
        } catch (Exception e) {
            return Result.err(PluginError.builder()
                    .withCode("UROVO_INITIALIZATION_FAILD")
                    .withMessage("Urovo scanner could not initialize")
                    .withCause(e)
                    .build());
        }
        return Result.ok(null);
    }

    @Override
    public void startScanner() {
        // A fresh ScanManager is created on every start and replaces the previous one. The engine
        // is opened only if it reports being off. A failed open is reported to the listener, but
        // super.startScanner still runs.
        scanManager = new ScanManager();
        if (!scanManager.getScannerState()) {
            if (!scanManager.openScanner()) {
                Log.d(TAG, "Scanner is unable to be powered on");
                listener.onErrorReceived(new ScanErrorNative("Scanner is unable to be powered on"));
            }
        }

        super.startScanner();
    }

    @Override
    public void configureScanner() {
        // Uses scanManager directly, so startScanner must have created it first.
        scanManager.enableAllSymbologies(true);
        setTrigger(Triggering.HOST);
        setScanOutputMode(DECODE_OUTPUT_MODE_INTENT);
    }

    @Override
    public void stopScanner() {
        // The engine is closed only if it reports being on. A failed close is reported to the
        // listener, and super.stopScanner still runs.
        if (scanManager.getScannerState()) {
            if (!scanManager.closeScanner()) {
                listener.onErrorReceived(new ScanErrorNative("Scanner is unable to be powered down"));
            }
        }
        super.stopScanner();
    }

    @Override
    public void destroy() {
        // Decoding is stopped before the engine is powered down, and the receiver is released
        // last.
        stopDecoding();
        stopScanner();
        releaseScanEventReceiver();
    }

    @Override
    public void setListener(HardwareScanner.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void startDecoding() {
        // Both early exits report an error to the listener and skip super.startDecoding.
        // getLockTriggerState reads scanManager without a null check, so it also needs
        // startScanner to have run.
        if (!isScanEnabled) {
            listener.onErrorReceived(new ScanErrorNative("startDecode ignore, Scanner is not enabled"));
            return;
        }

        boolean lockTriggerState = getLockTriggerState();
        if (lockTriggerState) {
            listener.onErrorReceived(new ScanErrorNative("startDecode ignore, Scan lockTrigger state:" + lockTriggerState));
            return;
        }

        if (scanManager != null) {
            scanManager.startDecode();
        }
        super.startDecoding();
    }

    @Override
    public void stopDecoding() {
        // When scanning is disabled, the engine is left alone and super.stopDecoding is skipped.
        if (!isScanEnabled) {
            listener.onErrorReceived(new ScanErrorNative("stopDecode ignore, Scan enable: " + isScanEnabled));
            return;
        }

        if (scanManager != null) {
            scanManager.stopDecode();
        }
        super.stopDecoding();
    }

    @Override
    public Result<Void, PluginError> onPause() {
        try {
            // state comes from the base class. Decoding is stopped only while the state is
            // Decoding, but the receiver is released in every case.
            if (state == ScannerState.Decoding) {
                stopDecoding();
            }
            releaseScanEventReceiver();
            return Result.ok(null);
        } catch (Exception e) {
            return Result.err(PluginError.builder()
                    .withCode("UROVO_ON_PAUSE_ERROR")
                    .withMessage("Urovo encountered an error during onPause")
                    .withCause(e)
                    .build());
        }
    }

    @Override
    public Result<Void, PluginError> onResume() {
        try {
            // On the first resume the scanner is Offline and initialises here. An initialise
            // failure is nested as the inner error, and the method returns before starting or
            // registering anything.
            if (state == ScannerState.Offline) {
                Result<Void, PluginError> initResult = initialize();
                if (initResult.isErr()) {
                    return Result.err(PluginError.builder()
                            .withCode("UROVO_ON_RESUME_ERROR_INITIALISATION")
                            .withMessage("UROVO encountered an error during initilization on first resume of activity")
                            .withInner(initResult.unwrapErr())
                            .build());
                }
            }

            // This is a separate if rather than an else-if. If initialise leaves the state
            // Initialised, the engine is started in this same call.
            if (state == ScannerState.Initialised) {
                startScanner();
            }

            // Registration is skipped while scanManager is null. The isReceiverRegistered flag
            // stops repeated resumes from registering twice.
            registerScanEventReceiver(true);
        } catch (Exception e) {
            return Result.err(PluginError.builder()
                    .withCode("UROVO_ON_RESUME_ERROR")
                    .withMessage("Urovo encountered an error during onResume of activity")
                    .withCause(e)
                    .build());
        }

        return Result.ok(null);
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
        // Reported as true whatever state the engine is in.
        ssn.isOperational = true;
        ssn.supportedSymbologies = UrovoSymbology.SUPPORTED;
        return ssn;
    }

    private boolean getLockTriggerState() {
        boolean triggerState = scanManager.getTriggerLockState();
        return triggerState;
    }

    private int getScanOutputMode() {
        return scanManager.getOutputMode();
    }

    private Triggering getTriggerMode() {
        return scanManager.getTriggerMode();
    }

    private void setScanOutputMode(int mode) {
        int currentOutputMode = getScanOutputMode();
        // Nothing changes when the engine already uses this mode or the mode is neither 0 nor 1.
        // For example, asking for 0 while the engine reports 1 switches the engine to 0, sets
        // DECODE_OUTPUT_MODE_CURRENT to 0 and stores 0 under decode_output_mode.
        if (mode == currentOutputMode
                || (mode != DECODE_OUTPUT_MODE_FOCUS && mode != DECODE_OUTPUT_MODE_INTENT)) {
            Log.i(TAG, "setScanOutputMode , ignore update Output mode:" + mode);
        } else {
            scanManager.switchOutputMode(mode);
            if (mode == DECODE_OUTPUT_MODE_FOCUS) {
                DECODE_OUTPUT_MODE_CURRENT = DECODE_OUTPUT_MODE_FOCUS;
                updateIntShared(DECODE_OUTPUT_MODE, DECODE_OUTPUT_MODE_FOCUS);
            } else if (mode == DECODE_OUTPUT_MODE_INTENT) {
                DECODE_OUTPUT_MODE_CURRENT = DECODE_OUTPUT_MODE_INTENT;
                updateIntShared(DECODE_OUTPUT_MODE, DECODE_OUTPUT_MODE_INTENT);
            }
            Log.i(TAG, "setScanOutputMode , change output mode to:" + mode);
        }
    }

    private void updateIntShared(String key, int value) {
        // Null or blank keys are rejected before any preference access.
        if (key == null || "".equals(key.trim())) {
            Log.i(TAG, "updateIntShared , key:" + key);
            return;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored value defaults to 1 here, so writing 1 to a key that has never been written
        // is skipped. apply() saves the change asynchronously.
        int sharedValue = getDecodeIntShared(key);
        if (value == sharedValue) {
            Log.i(TAG, "updateIntShared ,ignore key:" + key + " update.");
            return;
        }

        settings.edit().putInt(key, value).apply();
    }

    private void setTrigger(Triggering mode) {
        Triggering currentMode = getTriggerMode();
        Log.d(TAG, "setTrigger , mode;" + mode + ",currentMode:" + currentMode);
        // Compared with the mode the engine reports, so a mode that is already active is not
        // written to the engine or to preferences.
        if (mode == currentMode) {
            Log.d(TAG, "ignore update Trigger mode: " + mode);
        } else {
            scanManager.setTriggerMode(mode);
            if (mode == Triggering.HOST) {
                DECODE_TRIGGER_MODE_CURRENT = DECODE_TRIGGER_MODE_HOST;
                updateStringShared(DECODE_TRIGGER_MODE, DECODE_TRIGGER_MODE_HOST);
            } else if (mode == Triggering.CONTINUOUS) {
                DECODE_TRIGGER_MODE_CURRENT = DECODE_TRIGGER_MODE_CONTINUOUS;
                updateStringShared(DECODE_TRIGGER_MODE, DECODE_TRIGGER_MODE_CONTINUOUS);
            } else if (mode == Triggering.PULSE) {
                // Triggering.PULSE is recorded with the DECODE_TRIGGER_MODE_PAUSE string. Any mode
                // other than these three is set on the engine but not recorded.
                DECODE_TRIGGER_MODE_CURRENT = DECODE_TRIGGER_MODE_PAUSE;
                updateStringShared(DECODE_TRIGGER_MODE, DECODE_TRIGGER_MODE_PAUSE);
            }
        }
    }

    private boolean getDecodeScanShared(String key) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);
        return settings.getBoolean(key, true);
    }

    private int getDecodeIntShared(String key) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);
        // A missing int key reads as 1, the same value as DECODE_OUTPUT_MODE_FOCUS.
        return settings.getInt(key, 1);
    }

    private String getDecodeStringShared(String key) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.context);
        return settings.getString(key, "");
    }

    private void updateStringShared(String key, String value) {
        if (key == null || "".equals(key.trim())) {
            Log.i(TAG, "updateStringShared , key:" + key);
            return;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String sharedValue = getDecodeStringShared(key);
        // Blank values are never stored, and an unchanged value is not written again.
        if (value.equals(sharedValue) || value.trim().isEmpty()) {
            Log.i(TAG, "updateStringShared ,ignore key:" + key + " update.");
            return;
        }

        settings.edit().putString(key, value).apply();
    }

    private void printScanResult(String result) {
        if (result == null) {
            Log.i(TAG, "printScanResult , ignore to show msg:" + result + ",showScanResult");
        }
    }

    private void notifyScanReceived(ScanResultNative scanResult) {
        // Scans that arrive while no listener is set are dropped without an error.
        if (listener != null) {
            listener.onScanReceived(scanResult);
        }
    }

    private void registerScanEventReceiver(boolean isRegister) {
        // With true and an existing scanManager, it registers for decode and capture-image actions
        // with a non-exported receiver. With false, it stops decoding and drops the receiver
        // through unregisterReceiver. With no scanManager, it only logs.
        if (isRegister && scanManager != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_DECODE);
            filter.addAction(ACTION_CAPTURE_IMAGE);
            if (!isReceiverRegistered) {
                ContextCompat.registerReceiver(context, scanEventBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
                isReceiverRegistered = true;
            }

            Log.i(TAG, "Receiver registered");
        } else if (scanManager != null) {
            scanManager.stopDecode();
            unregisterReceiver();
        } else {
            Log.e(TAG, "Could not register Receiver");
        }
    }

    public void unregisterReceiver() {
        // Unregisters the receiver and then nulls the field. The null check turns a second call
        // into a no-op.
        if (scanEventBroadcastReceiver != null) {
            releaseScanEventReceiver();
            scanEventBroadcastReceiver = null;
            Log.i(TAG, "Unregister intent receiver");
        }
    }

    private void releaseScanEventReceiver() {
        // The flag is cleared even when nothing was registered, so the next
        // registerScanEventReceiver(true) registers again.
        if (isReceiverRegistered && scanEventBroadcastReceiver != null) {
            context.unregisterReceiver(scanEventBroadcastReceiver);
        }
        isReceiverRegistered = false;
    }

    private void handleCaptureImageAction(Intent intent) {
        byte[] imageData = intent.getByteArrayExtra(DECODE_CAPTURE_IMAGE_KEY);
        // The Bitmap is decoded on the receiving thread before the message is queued. Missing or
        // empty image data is only logged.
        if (imageData != null && imageData.length > 0) {
            Message msg = mHandler.obtainMessage(MSG_SHOW_SCAN_IMAGE);
            msg.obj = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            mHandler.sendMessage(msg);
        } else {
            Log.i(TAG, "onReceive , ignore imagedata:" + imageData);
        }
    }

    private void handleDecodeDataAction(Intent intent) {
        UrovoScanResult scanResult = UrovoScanResult.fromIntent(intent);

        // An unmapped type and a zero type are only logged. The result is still posted to the
        // handler and reaches the listener like any other scan.
        if (scanResult.isVendorSpecificBarcodeType()) {
            Log.w(TAG, "vendor specific barcode scanned (Type in byte):" + scanResult.getRawBarcodeType());
        }

        if (scanResult.isUnknownBarcode()) {
            Log.w(TAG, "Unknown barcode type scanned");
        }

        Log.i(TAG, "barcode type:" + scanResult.getType());

        Log.i(TAG, "Scan Result: " + scanResult);
        Message msg = mHandler.obtainMessage(MSG_SHOW_SCAN_RESULT);
        msg.obj = scanResult;
        mHandler.sendMessage(msg);
    }
}
