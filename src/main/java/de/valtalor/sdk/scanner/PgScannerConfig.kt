package de.valtalor.sdk.scanner

data class PgScannerConfig(val isDefaultScanAckEnabled: Boolean)
