/*
 * Callback interface adding a parameterless onSuccess to IPgErrorCallback.
 */
package de.valtalor.sdk.display

import de.valtalor.sdk.IPgErrorCallback

public interface IPgSetScreenCallback : IPgErrorCallback {
    public fun onSuccess()
}
