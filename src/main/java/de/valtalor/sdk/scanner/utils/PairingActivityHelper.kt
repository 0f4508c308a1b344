/*
 * Opens the pairing screen of a separate package through an explicit component intent.
 */
package de.valtalor.sdk.scanner.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent

internal object PairingActivityHelper {

    private const val PAIRING_ACTIVITY_CLASS_NAME = "de.valtalor.coreui.activities.PairingActivity"
    private const val PAIRING_ACTIVITY_PACKAGE_NAME = "de.valtalor.connect"

    fun startPairingActivity(context: Context) {
        val pairingIntent = Intent()
        pairingIntent.component =
            ComponentName(PAIRING_ACTIVITY_PACKAGE_NAME, PAIRING_ACTIVITY_CLASS_NAME)
        // Nothing is caught here, so a missing target package surfaces to the caller as an
        // ActivityNotFoundException.
        context.startActivity(pairingIntent)
    }
}
