/*
 * Only connect and disconnect must be implemented by listeners.
 */
package de.valtalor.sdk.display

import de.valtalor.sdk.ConnectionStatus
import de.valtalor.sdk.display.model.v2.PgScreenEvent

/**
 * Receives display connection changes and screen events.
 */
public interface IDisplayOutput {
    public fun onDisplayConnected()
    public fun onDisplayDisconnected()
    /**
     * Empty default bodies make state and screen-event handling optional to override.
     */
    public fun onDisplayStateChanged(status: ConnectionStatus) {}
    public fun onScreenEvent(screenEvent: PgScreenEvent) {}
}
