/*
 * Logs each received button id with its optional screen context, then delivers it as a ButtonPress
 * to the registered IButtonOutput callbacks asynchronously.
 */
package de.valtalor.sdk.callbackmanager

import de.valtalor.sdk.button.ButtonPress
import de.valtalor.sdk.button.IButtonOutput
import de.valtalor.sdk.display.model.v2.PgScreenContext

import java.util.concurrent.ExecutorService
import java.util.logging.Logger

internal class ButtonCallbackManager(
    logger: Logger?,
    threadPoolExecutor: ExecutorService
) : GenericCallbackManager<IButtonOutput>(logger, threadPoolExecutor) {

    fun notifyOnReceivedButtonPress(buttonId: Int, screenContext: PgScreenContext?) {
        log("received buttonPress: $buttonId with screenContext: $screenContext")
        // A null screenContext is passed to ButtonPress as is.
        notifyCallbacks { it.onButtonPressed(ButtonPress(buttonId, screenContext)) }
    }
}
