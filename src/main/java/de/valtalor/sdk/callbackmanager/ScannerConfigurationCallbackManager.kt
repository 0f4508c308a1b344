/*
 * Forwards scanner configuration change results to IPgScannerConfigurationChangeOutput listeners
 * through the inherited notifyCallbacks, passing the result object unchanged, and passes the
 * logger and executor straight to GenericCallbackManager.
 */
package de.valtalor.sdk.callbackmanager

import de.valtalor.sdk.configuration.IPgScannerConfigurationChangeOutput
import de.valtalor.sdk.configuration.PgScannerConfigurationChangeResult
import java.util.concurrent.ExecutorService
import java.util.logging.Logger

internal class ScannerConfigurationCallbackManager(
    logger: Logger?,
    threadPoolExecutor: ExecutorService
) : GenericCallbackManager<IPgScannerConfigurationChangeOutput>(logger, threadPoolExecutor) {

    fun onScannerConfigurationChange(scannerConfigurationChangeResult: PgScannerConfigurationChangeResult) {
        // Logging comes before notifyCallbacks, so receipt is recorded even if notifying throws.
        log("received onScannerConfigurationChange")
        notifyCallbacks { it.onScannerConfigurationChange(scannerConfigurationChangeResult) }
    }
}
