package net.syvelin.scanner.core.models;

/**
 * Represents the scanner state
 *
 */
public enum ScannerState {
    /**
     * Offline, then Initialised after initialize, Scanning once powered on, Decoding during a
     * read.
     */
    Offline, Initialised, Scanning, Decoding
}
