package de.valtalor.sdk.scanner

/**
 * Details of the connected scanner as the companion app reports them.
 */
data class DeviceVisibilityInfo(
    val serialNumber: String,
    val firmwareRevision: String,
    val batteryLevel: Int,
    val modelNumber: String,
    val bceRevision: String,
    val manufacturer: String,
    val appVersion: String
)
