package de.valtalor.sdk.display.model.v2

/**
 * Sealed interface marker to avoid users having other implementations than the mentioned one
 */
sealed interface PgScreenTimer {

    /**
     * Configures timer with no timeout (default).
     */
    object Disabled : PgScreenTimer

    /**
     * Configures timer with timeout and action to trigger on expiry.
     */
    data class Enabled @JvmOverloads constructor(
        val timeoutMs: Int,
        val onExpire: PgScreenAction = PgScreenAction.NavigateBack,
    ) : PgScreenTimer
}
