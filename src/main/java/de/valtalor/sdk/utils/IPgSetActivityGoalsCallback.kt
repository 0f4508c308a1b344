package de.valtalor.sdk.utils

import de.valtalor.sdk.IPgErrorCallback

/**
 * Failures are reported through the inherited error callback; onSuccess carries no data.
 */
interface IPgSetActivityGoalsCallback : IPgErrorCallback {

    /**
     * Callback triggered when activity goals were set successfully
     */
    fun onSuccess()
}
