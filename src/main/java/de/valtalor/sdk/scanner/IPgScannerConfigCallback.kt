package de.valtalor.sdk.scanner

import de.valtalor.sdk.IPgErrorCallback

interface IPgScannerConfigCallback : IPgErrorCallback {
    fun onScannerConfigSuccess(config: PgScannerConfig)
}
