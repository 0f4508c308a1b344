/*
 * Callback interface receiving configuration profiles as one array, extending IPgErrorCallback.
 */
package de.valtalor.sdk.configuration

import de.valtalor.sdk.IPgErrorCallback

public interface IPgGetConfigProfilesCallback : IPgErrorCallback {
    public fun onConfigProfilesReceived(profiles: Array<PgConfigProfile>)
}
