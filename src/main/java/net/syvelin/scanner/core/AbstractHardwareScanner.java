/*
 * Base for device scanners that tracks a ScannerState through a session. It starts Offline;
 * initialize() moves it to Initialised, startScanner to Scanning and startDecoding to Decoding,
 * and each stop step returns one level. These base methods change state only and do no device
 * work, and onResume and onPause succeed without doing anything.
 */
package net.syvelin.scanner.core;

import android.content.Context;

import net.syvelin.scanner.core.models.ScannerState;
import net.syvelin.scanner.core.result.Result;
import net.syvelin.scanner.error.PluginError;

public abstract class AbstractHardwareScanner implements HardwareScanner {

    protected Context context;
    protected ScannerState state;

    public AbstractHardwareScanner(Context context) {
        this.context = context;
        setState(ScannerState.Offline);
    }

    public ScannerState getState() {
        return this.state;
    }

    protected void setState(ScannerState state) {
        this.state = state;
    }

    @Override
    public Result<Void, PluginError> initialize() {
        this.setState(ScannerState.Initialised);

        // No device setup happens here, so this always succeeds.
        return Result.ok(null);
    }

    @Override
    public void startScanner() {
        this.setState(ScannerState.Scanning);
    }

    @Override
    public void stopScanner() {
        this.setState(ScannerState.Initialised);
    }

    @Override
    public void startDecoding() {
        this.setState(ScannerState.Decoding);
    }

    @Override
    public void stopDecoding() {
        this.setState(ScannerState.Scanning);
    }

    @Override
    public Result<Void, PluginError> onResume() {
        return Result.ok(null);
    }

    @Override
    public Result<Void, PluginError> onPause() {
        return Result.ok(null);
    }
}
