package de.valtalor.sdk.scanner

import de.valtalor.sdk.display.model.v2.PgScreenContext

/**
 * A scanned barcode as the companion app reports it; the symbology name and the screen shown at
 * scan time may be missing.
 */
data class BarcodeScanResults(
    val barcodeContent: String,
    val symbology: String?,
    val screenContext: PgScreenContext?
)
