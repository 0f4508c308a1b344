/*
 * Relays service connect and disconnect events to IServiceOutput listeners through the inherited
 * notifyCallbacks, without logging them, and passes the logger and executor straight to
 * GenericCallbackManager.
 */
package de.valtalor.sdk.callbackmanager

import de.valtalor.sdk.IServiceOutput
import java.util.concurrent.ExecutorService
import java.util.logging.Logger

internal class ServiceCallbackManager(logger: Logger?, threadPoolExecutor: ExecutorService) :
    GenericCallbackManager<IServiceOutput>(logger, threadPoolExecutor) {

    fun notifyOnServiceConnected() {
        notifyCallbacks { it.onServiceConnected() }
    }

    fun notifyOnServiceDisconnected() {
        notifyCallbacks { it.onServiceDisconnected() }
    }
}
