package net.syvelin.scanner.core.models;

/**
 * Indicates the type of scanner returned as source in results for <code>ScanResult.source</code>
 */
 public enum ScannerType {
    /**
     * Source tag carried on each scan result and status.
     */
    HONEYWELL, UROVO, NOOP, VALTALOR, CHAINWAY, FENDELIN
}
