package de.valtalor.sdk.scanner

import de.valtalor.sdk.IPgErrorCallback

/**
 * Errors come through the inherited error callback; onSuccess has no arguments.
 */
interface IPgFeedbackCallback : IPgErrorCallback {
    fun onSuccess()
}
