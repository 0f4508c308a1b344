/*
 * Relays scanner events to IScannerOutput listeners. Each notify method wraps the matching
 * listener call in a lambda and hands it to the inherited notifyCallbacks. The logger and executor
 * go straight to GenericCallbackManager. Only connect and disconnect events are also logged, so
 * barcode and state-change events leave no log line.
 */
package de.valtalor.sdk.callbackmanager

import de.valtalor.sdk.ConnectionStatus
import de.valtalor.sdk.scanner.BarcodeScanResults
import de.valtalor.sdk.scanner.IScannerOutput
import java.util.concurrent.ExecutorService
import java.util.logging.Logger

internal class ScannerCallbackManager(logger: Logger?, threadPoolExecutor: ExecutorService) :
    GenericCallbackManager<IScannerOutput>(logger, threadPoolExecutor) {

    fun notifyOnBarcodeReceived(scannedValue: BarcodeScanResults) {
        notifyCallbacks { it.onBarcodeScanned(scannedValue) }
    }

    fun notifyOnScannerConnected() {
        log("onScannerConnected")
        notifyCallbacks { it.onScannerConnected() }
    }

    fun notifyOnScannerDisconnected() {
        log("onScannerDisconnected")
        notifyCallbacks { it.onScannerDisconnected() }
    }

    fun notifyOnScannerStateChanged(state: ConnectionStatus) {
        notifyCallbacks { it.onScannerStateChanged(state) }
    }
}
