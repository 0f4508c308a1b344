/*
 * Starts an activity that lives in a separate package, addressed by explicit package and class
 * name. A missing target is reported as a returned error value rather than a thrown exception.
 */
package de.valtalor.sdk.scanner.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import de.valtalor.sdk.PgError

internal object DisplayOrientationActivityHelper {

    private const val DISPLAY_ORIENTATION_ACTIVITY_CLASS_NAME =
        "de.valtalor.coreui.activities.DisplayOrientationActivity"
    private const val DISPLAY_ORIENTATION_ACTIVITY_PACKAGE_NAME = "de.valtalor.connect"

    fun startDisplayOrientationActivity(context: Context): PgError? {
        val orientationIntent = Intent()
        orientationIntent.component =
            ComponentName(
                DISPLAY_ORIENTATION_ACTIVITY_PACKAGE_NAME,
                DISPLAY_ORIENTATION_ACTIVITY_CLASS_NAME
            )
        try {
            context.startActivity(orientationIntent)
        } catch (e: ActivityNotFoundException) {
            // This is reached when no installed activity matches the explicit component, for
            // example when the target package is absent.
            return PgError(11)
        }
        // A null result means the start request was handed off.
        return null
    }
}
