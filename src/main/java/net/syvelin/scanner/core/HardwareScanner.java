package net.syvelin.scanner.core;

import net.syvelin.scanner.core.models.ScannerType;
import net.syvelin.scanner.core.nativeBridge.ScanErrorNative;
import net.syvelin.scanner.core.nativeBridge.ScanResultNative;
import net.syvelin.scanner.core.nativeBridge.ScannerStatusNative;
import net.syvelin.scanner.core.result.Result;
import net.syvelin.scanner.error.PluginError;

/**
 * Common contract for vendor scanners. Errors from setup and lifecycle come back as Result values,
 * while scan-time events go through Listener.
 */
public interface HardwareScanner {

    /**
     * Initializes the hardware scanner in its form, does not enable the scan action.
     *
     * @return Returns a result denoting if an error occurred
     */
    Result<Void, PluginError> initialize();

    /**
     * Configures the scanner to respect the settings provided
     */
    void configureScanner();

    /**
     * Starts a scanning session and changes the state to Scanning.
     */
    void startScanner();

    /**
     * Stops a scanning session and changes the state to Initialised.
     */
    void stopScanner();

    /**
     * Configures the decoding with the configurations provided
     */
    void configureDecoding();

    /**
     * Starts a decoding session and changes the state to Decoding.
     */
    void startDecoding();

    /**
     * Stops a decoding session and changes the state to Scanning.
     */
    void stopDecoding();

    /**
     * Method is called when the application goes from a paused state (in the background) to a resume state
     * (foreground)
     *
     * @return returns a result denoting if an error occurred.
     */
    Result<Void, PluginError> onResume();

    /**
     * Method is called when the application goes from the resume state to a paused state (background)
     *
     * @return returns a result denoting if an error occurred.
     */
    Result<Void, PluginError> onPause();

    /**
     * Destroys the scanner object
     */
    void destroy();

    /**
     * Returns the current scanner status as sent to JavaScript.
     */
    ScannerStatusNative getStatus();

    /**
     * Returns the type of the hardware scanner
     *
     * @return Type of hardware scanner
     */
    ScannerType getType();

    /**
     * Sets the Listener implementation to be used to get the callback for scan and error events from the scanner
     *
     * @param listener The listener implementation
     */
    void setListener(Listener listener);

    /**
     * Receives scans and errors from the scanner, which may happen outside any plugin call.
     */
    interface Listener {
        void onScanReceived(ScanResultNative scanResult);

        void onErrorReceived(ScanErrorNative scanError);
    }
}
