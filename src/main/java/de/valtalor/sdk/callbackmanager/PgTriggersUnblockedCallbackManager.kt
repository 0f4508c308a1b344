/*
 * Logs each trigger-unblocked signal and relays it to every registered IPgTriggersUnblockedOutput
 * by calling onPgTriggersUnblocked on the shared executor.
 */
package de.valtalor.sdk.callbackmanager

import de.valtalor.sdk.button.IPgTriggersUnblockedOutput

import java.util.concurrent.ExecutorService
import java.util.logging.Logger

internal class PgTriggersUnblockedCallbackManager(
    logger: Logger?,
    threadPoolExecutor: ExecutorService
) : GenericCallbackManager<IPgTriggersUnblockedOutput>(logger, threadPoolExecutor) {

    fun notifyOnPgTriggersUnblocked() {
        log("received pgTriggerUnblocked")
        notifyCallbacks { it.onPgTriggersUnblocked() }
    }
}
