/*
 * Wraps one ScannerConfigurationChangeStatus, which is passed to onScannerConfigurationChange
 * listeners.
 */
package de.valtalor.sdk.configuration

public data class PgScannerConfigurationChangeResult(
        val scannerConfigurationChangeStatus: ScannerConfigurationChangeStatus
)
