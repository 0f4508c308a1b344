/*
 * Keeps a thread-safe, insertion-ordered set of listeners and runs an action on each of them as
 * one task on the supplied executor; subclasses pass a lambda per event to notifyCallbacks.
 */
package de.valtalor.sdk.callbackmanager

import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import java.util.logging.Logger

internal abstract class GenericCallbackManager<T>(
    protected val logger: Logger?,
    protected val threadPoolExecutor: ExecutorService
) {

    /**
     * The linked set delivers in registration order and ignores duplicate adds, so each listener
     * is called at most once per notification.
     */
    private val callbackCollection: MutableSet<T> = Collections.synchronizedSet(linkedSetOf())

    fun add(callback: T) {
        if (callbackCollection.add(callback)) {
            log("$callback registered")
        } else {
            log("$callback is already registered. Please call unsubscribeFromScans first.")
        }
    }

    fun remove(callback: T) {
        // Removing a callback that was never registered changes nothing but is still logged.
        callbackCollection.remove(callback)
        log("$callback removed from the list of subscribers.")
    }

    protected fun notifyCallbacks(action: (T) -> Unit) {
        threadPoolExecutor.execute {
            // Iterates over a snapshot taken under the set's lock, so concurrent add or remove
            // during notification does not affect this notification.
            synchronized(callbackCollection) { callbackCollection.toList() }.forEach { callback ->
                action(callback)
            }
        }
    }

    protected fun log(message: String) {
        // Without a logger, messages go to standard output.
        logger?.log(Level.INFO, message) ?: println(message)
    }
}
