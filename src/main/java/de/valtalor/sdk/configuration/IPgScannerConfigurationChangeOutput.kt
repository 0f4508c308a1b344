package de.valtalor.sdk.configuration

/**
 * Implement this to be told the outcome of a scanner configuration change.
 */
public interface IPgScannerConfigurationChangeOutput {
    /**
     * triggered when the scanner configuration is changed
     */
    public fun onScannerConfigurationChange(
        scannerConfigurationChangeResult: PgScannerConfigurationChangeResult
    )
}
