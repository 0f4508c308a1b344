/*
 * Closed set of scanner configuration change outcomes, so when-expressions over it can be
 * exhaustive without an else branch.
 */
package de.valtalor.sdk.configuration

import de.valtalor.sdk.PgError

public sealed class ScannerConfigurationChangeStatus {
    public object Success : ScannerConfigurationChangeStatus()
    public object NoScannerConfiguration : ScannerConfigurationChangeStatus()
    public object Unknown : ScannerConfigurationChangeStatus()
    /**
     * The only variant holding data, so its equality compares cause.
     */
    public data class Error(val cause: PgError) : ScannerConfigurationChangeStatus()
}
