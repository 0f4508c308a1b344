package de.valtalor.sdk.scanner

import de.valtalor.sdk.ConnectionStatus

/**
 * The interface for listening to scans and to the scanner's connection changes.
 */
interface IScannerOutput {
    fun onBarcodeScanned(barcodeScanResults: BarcodeScanResults)

    fun onScannerConnected()

    fun onScannerDisconnected()

    fun onScannerStateChanged(state: ConnectionStatus)
}
