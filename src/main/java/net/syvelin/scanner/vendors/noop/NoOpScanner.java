package net.syvelin.scanner.vendors.noop;

import android.content.Context;

import java.util.EnumSet;

import net.syvelin.scanner.core.AbstractHardwareScanner;
import net.syvelin.scanner.core.HardwareScanner;
import net.syvelin.scanner.core.models.ScannerType;
import net.syvelin.scanner.core.models.Symbology;
import net.syvelin.scanner.core.models.config.ScannerConfigNative;
import net.syvelin.scanner.core.nativeBridge.ScannerStatusNative;
import net.syvelin.scanner.core.result.Result;
import net.syvelin.scanner.error.PluginError;

/**
 * No operation HardwareScanner implementation.
 * This implementation provides safe no-op behavior for all scanner operations and exposes a
 * minimal, consistent status for consumers.
 */
public class NoOpScanner extends AbstractHardwareScanner {
    /**
     * Every lifecycle method below succeeds or does nothing, so this type can stand in wherever a
     * HardwareScanner is required and no real device is available.
     */
    public NoOpScanner(Context context) {
        super(context);
    }

    @Override
    public ScannerType getType() {
        return ScannerType.NOOP;
    }

    @Override
    public Result<Void, PluginError> initialize() {
        return Result.ok(null);
    }

    /**
     * The listener is discarded, so callers never receive scans or errors from this
     * implementation.
     */
    @Override
    public void setListener(HardwareScanner.Listener listener) {
        /* No-op: this NOOP implementation never emits barcode results */
    }

    /**
     * No-operation scanner configuration handler. Does nothing.
     */
    @Override
    public void configureScanner() {
        /* No-op */
    }

    /**
     * No-operation decoding configuration handler. Does nothing.
     */
    @Override
    public void configureDecoding() {
        /* No-op */
    }

    /**
     * No-operation scanner start handler. Does nothing.
     */
    @Override
    public void startScanner() {
        /* No-op */
    }

    /**
     * No-operation decoding start handler. Does nothing.
     */
    @Override
    public void startDecoding() {
        /* No-op */
    }

    /**
     * No-operation scanner stop handler. Does nothing.
     */
    @Override
    public void stopScanner() {
        /* No-op */
    }

    /**
     * No-operation decoding stop handler. Does nothing.
     */
    @Override
    public void stopDecoding() {
        /* No-op */
    }

    /**
     * Returns success so lifecycle handling proceeds the same way as with a real scanner.
     */
    @Override
    public Result<Void, PluginError> onResume() {
        return Result.ok(null);
    }

    @Override
    public Result<Void, PluginError> onPause() {
        return Result.ok(null);
    }

    /**
     * Clean up resources associated with the NOOP scanner. Performs no work.
     */
    @Override
    public void destroy() {
        /* No-op */
    }

    /**
     * Returns a status reporting an operational NOOP scanner with no supported symbologies
     * and a default configuration.
     */
    @Override
    public ScannerStatusNative getStatus() {
        // A fresh status is built on each call. It reports operational with an empty symbology
        // set, so consumers see a working scanner that decodes nothing.
        ScannerStatusNative status = new ScannerStatusNative();
        status.isOperational = true;
        status.supportedSymbologies = EnumSet.noneOf(Symbology.class);
        status.scannerConfig = new ScannerConfigNative();
        status.type = ScannerType.NOOP;

        return status;
    }

}
