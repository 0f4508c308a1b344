/*
 * Fans display connection changes and screen events out to registered IDisplayOutput listeners,
 * each notification queued on the shared executor through the inherited notifyCallbacks. Connect
 * and disconnect are logged; the state change and the three screen events are not. Click, timer
 * expiry and data update all reach listeners through the one onScreenEvent method, each wrapped in
 * its own PgScreenEvent subtype.
 */
package de.valtalor.sdk.callbackmanager

import de.valtalor.sdk.ConnectionStatus
import de.valtalor.sdk.display.IDisplayOutput
import de.valtalor.sdk.display.model.v2.PgScreenContext
import de.valtalor.sdk.display.model.v2.PgScreenEvent

import java.util.concurrent.ExecutorService
import java.util.logging.Logger

internal class DisplayCallbackManager(
    logger: Logger?,
    threadPoolExecutor: ExecutorService
) : GenericCallbackManager<IDisplayOutput>(logger, threadPoolExecutor) {

    fun notifyOnDisplayConnected() {
        log("onDisplayConnected")
        notifyCallbacks { it.onDisplayConnected() }
    }

    fun notifyOnDisplayDisconnected() {
        log("onDisplayDisconnected")
        notifyCallbacks { it.onDisplayDisconnected() }
    }

    fun notifyOnDisplayStateChanged(state: ConnectionStatus) {
        notifyCallbacks { it.onDisplayStateChanged(state) }
    }

    fun notifyOnScreenComponentClick(componentId: String, screenContext: PgScreenContext) {
        notifyCallbacks {
            it.onScreenEvent(
                PgScreenEvent.ScreenComponentClicked(
                    componentId = componentId,
                    screenContext = screenContext
                )
            )
        }
    }

    fun notifyOnScreenTimerExpire(screenContext: PgScreenContext) {
        // Timer expiry carries only the screen context, with no component id.
        notifyCallbacks { it.onScreenEvent(PgScreenEvent.ScreenTimerExpired(screenContext)) }
    }

    fun notifyOnScreenDataChanged(componentId: String, screenContext: PgScreenContext) {
        notifyCallbacks { it.onScreenEvent(PgScreenEvent.ScreenDataUpdated(componentId, screenContext)) }
    }
}
