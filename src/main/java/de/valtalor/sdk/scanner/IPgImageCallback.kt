package de.valtalor.sdk.scanner

import de.valtalor.sdk.IPgErrorCallback

interface IPgImageCallback : IPgErrorCallback {
    fun onImageReceived(image: PgImage)
}
