/*
 * Callback interface adding profile-change delivery to IPgErrorCallback.
 */
package de.valtalor.sdk.configuration

import de.valtalor.sdk.IPgErrorCallback

public interface IPgConfigProfileCallback : IPgErrorCallback {
    public fun onConfigProfileChanged(profile: PgConfigProfile)
}
