package de.valtalor.sdk.display.model.v2

/**
 * Provides icon resources for screens displayed on the device.
 *
 * These resources represent small icons that can be used to visually communicate different states such as success, error, etc.
 */
object PgScreenResources {

    /**
     * Defines the set of supported notification icons for displayed messages.
     *
     * Each value corresponds to a specific type of feedback (success, error, warning, etc.).
     */
    sealed interface NotificationIcon {
        /**
         * Sealed, so a `when` over these icons must cover all five objects; adding one breaks
         * exhaustive matches in callers.
         */
        object Success : NotificationIcon
        object Warning : NotificationIcon
        object Error : NotificationIcon
        object Info : NotificationIcon
        object Scan : NotificationIcon
    }

    /**
     * Defines the available trailing icons that can appear at the end of a list item in the UI.
     */
    sealed interface ListItemTrailingIcon {
        /**
         * Sealed with two objects, None and Arrow, so exhaustive `when` branches must handle both.
         */
        object None : ListItemTrailingIcon
        object Arrow : ListItemTrailingIcon
    }
}
