package de.valtalor.sdk.scanner

import de.valtalor.sdk.IPgErrorCallback

interface IPgDeviceVisibilityCallback : IPgErrorCallback {
    fun onDeviceVisibilityInfoObtained(info: DeviceVisibilityInfo)
}
