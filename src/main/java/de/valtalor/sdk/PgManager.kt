/*
 * Exposes the client-side API for a scanner and a display that are reached through a companion
 * service: requests go out over an AIDL binder through `sdkServer`, and events come back through
 * `SdkClientImpl` and `IAidlClientCallback` into the internal notify methods. Most requests run on
 * `threadPoolExecutor` inside one of two wrapper methods. These check the service link (and often
 * the scanner link) first and turn a missing link or a thrown exception into a `PgError` on the
 * request's callback. Incoming events are fanned out to one callback manager per event kind. The
 * init block must wire the binder and server together before any request is made.
 */
package de.valtalor.sdk

import android.content.Context
import android.os.RemoteException
import de.valtalor.sdk.button.BlockPgTriggersParams
import de.valtalor.sdk.button.IBlockPgTriggersCallback
import de.valtalor.sdk.button.IButtonOutput
import de.valtalor.sdk.button.IPgTriggersUnblockedOutput
import de.valtalor.sdk.callbackmanager.ButtonCallbackManager
import de.valtalor.sdk.callbackmanager.DisplayCallbackManager
import de.valtalor.sdk.callbackmanager.PgTriggersUnblockedCallbackManager
import de.valtalor.sdk.callbackmanager.ScannerCallbackManager
import de.valtalor.sdk.callbackmanager.ScannerConfigurationCallbackManager
import de.valtalor.sdk.callbackmanager.ServiceCallbackManager
import de.valtalor.sdk.commands.PgCommand
import de.valtalor.sdk.configuration.IPgConfigProfileCallback
import de.valtalor.sdk.configuration.IPgGetConfigProfilesCallback
import de.valtalor.sdk.configuration.IPgScannerConfigurationChangeOutput
import de.valtalor.sdk.configuration.PgConfigProfile
import de.valtalor.sdk.configuration.PgScannerConfigurationChangeResult
import de.valtalor.sdk.display.IDisplayOutput
import de.valtalor.sdk.display.IPgSetScreenCallback
import de.valtalor.sdk.display.PgScreenData
import de.valtalor.sdk.display.model.v2.DisplayType
import de.valtalor.sdk.display.model.v2.PgScreen
import de.valtalor.sdk.display.model.v2.PgScreenContext
import de.valtalor.sdk.protobuf.AidlClient
import de.valtalor.sdk.protobuf.AidlClientCommandHandler
import de.valtalor.sdk.protobuf.IAidlClient
import de.valtalor.sdk.protobuf.IAidlClientCallback
import de.valtalor.sdk.protobuf.ISdkServerMethods
import de.valtalor.sdk.protobuf.SdkClientImpl
import de.valtalor.sdk.protobuf.SdkServer
import de.valtalor.sdk.scanner.BarcodeScanResults
import de.valtalor.sdk.scanner.IPgDeviceVisibilityCallback
import de.valtalor.sdk.scanner.IPgFeedbackCallback
import de.valtalor.sdk.scanner.IPgImageCallback
import de.valtalor.sdk.scanner.IPgScannerConfigCallback
import de.valtalor.sdk.scanner.IScannerOutput
import de.valtalor.sdk.scanner.PgImageConfig
import de.valtalor.sdk.scanner.PgPredefinedFeedback
import de.valtalor.sdk.scanner.PgScannerConfig
import de.valtalor.sdk.scanner.utils.DisplayOrientationActivityHelper
import de.valtalor.sdk.scanner.utils.PairingActivityHelper
import de.valtalor.sdk.utils.IPgSetActivityGoalsCallback
import de.valtalor.sdk.workerperformance.PgActivityGoals
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Every collaborator can be injected through this internal constructor, and each callback manager
 * shares the same logger and executor. The executor therefore runs both the queued requests and
 * whatever work the managers hand it.
 */
class PgManager internal constructor(
    private var logger: Logger? = null,
    private val threadPoolExecutor: ExecutorService,
    private val binder: IAidlClient = AidlClient(),
    private val sdkServer: ISdkServerMethods = SdkServer(),
    private val scannerCallbackManager: ScannerCallbackManager =
        ScannerCallbackManager(logger, threadPoolExecutor),
    private val displayCallbackManager: DisplayCallbackManager =
        DisplayCallbackManager(logger, threadPoolExecutor),
    private val buttonCallbackManager: ButtonCallbackManager =
        ButtonCallbackManager(logger, threadPoolExecutor),
    private val pgTriggersUnblockedCallbackManager: PgTriggersUnblockedCallbackManager =
        PgTriggersUnblockedCallbackManager(logger, threadPoolExecutor),
    private val serviceCallbackManager: ServiceCallbackManager =
        ServiceCallbackManager(logger, threadPoolExecutor),
    private val scannerConfigurationCallbackManager:
    ScannerConfigurationCallbackManager = ScannerConfigurationCallbackManager(
        logger,
        threadPoolExecutor
    )
) : IPgManager, IAidlClientCallback {

    /**
     * Public entry point that builds the default binder, server proxy and managers. When no
     * executor is given, a cached thread pool is created, so queued requests never wait for a
     * fixed pool size.
     */
    @JvmOverloads
    constructor(
        logger: Logger? = null,
        threadPoolExecutor: ExecutorService = Executors.newCachedThreadPool()
    ) : this(
        logger,
        threadPoolExecutor,
        AidlClient(),
        SdkServer(),
        ScannerCallbackManager(logger, threadPoolExecutor),
        DisplayCallbackManager(logger, threadPoolExecutor),
        ButtonCallbackManager(logger, threadPoolExecutor),
        PgTriggersUnblockedCallbackManager(logger, threadPoolExecutor),
        ServiceCallbackManager(logger, threadPoolExecutor),
        ScannerConfigurationCallbackManager(logger, threadPoolExecutor)
    )

    /**
     * Declared above the init block on purpose, because Kotlin runs property initializers and init
     * blocks in textual order and the init block needs this value already set.
     */
    private val interfaceImpl = SdkClientImpl(this)

    init {
        // Commands that the service sends to the app are decoded by this handler and delivered to
        // `interfaceImpl`, which holds this manager.
        binder.executeCommandHandler = AidlClientCommandHandler(interfaceImpl)
        // The server proxy sends its requests over the same binder that receives events, so both
        // directions share one connection.
        sdkServer.aidlClient = binder
        // Registers this instance so service connect and disconnect reach
        // `notifyOnServiceConnected` and `notifyOnServiceDisconnected` below.
        binder.registerServerStateCallback(this)
    }

    companion object {
        /**
         * Text logged by `wrappedAsyncApiExecution` when the service link is down.
         */
        const val ERROR_NOT_CONNECTED_TO_APP = "Not connected to PgConnect app"
    }

    /* New callbacks from the service. */
    @Throws(RemoteException::class)
    override fun notifyOnServiceConnected() {
        // Service listeners hear first. The scanner and display queries that follow can throw
        // `RemoteException`, which propagates to the caller, so they must not come before this
        // notification.
        log("onServiceConnected")
        serviceCallbackManager.notifyOnServiceConnected()

        // Pushes the current device links to subscribers, since devices may already be connected
        // when the service link comes up. Only connected or disconnected events are sent here, not
        // a state-change event.
        updateScannerState()
        updateDisplayState()
    }

    /**
     * Nothing is queried because the service is gone. Both devices are reported as disconnected
     * without asking, first with the plain event and then as the `DISCONNECTED` state.
     */
    override fun notifyOnServiceDisconnected() {
        log("onServiceDisconnected")
        serviceCallbackManager.notifyOnServiceDisconnected()

        scannerCallbackManager.notifyOnScannerDisconnected()
        displayCallbackManager.notifyOnDisplayDisconnected()

        scannerCallbackManager.notifyOnScannerStateChanged(ConnectionStatus.DISCONNECTED)
        displayCallbackManager.notifyOnDisplayStateChanged(ConnectionStatus.DISCONNECTED)
    }

    override fun subscribeToServiceEvents(callback: IServiceOutput) {
        serviceCallbackManager.add(callback)
    }

    override fun unsubscribeFromServiceEvents(callback: IServiceOutput) {
        serviceCallbackManager.remove(callback)
    }

    /**
     * Reflects the binder's link to the companion app. Every wrapper below checks this before
     * sending a request.
     */
    override fun isConnectedToService(): Boolean {
        return binder.isConnectedToCompanionApp()
    }

    /**
     * Returns the binder's answer directly. Per `startPairing`'s log text, this is the call an app
     * makes before any request.
     */
    override fun ensureConnectionToService(context: Context): Boolean {
        log("connecting...")
        return binder.ensureConnectionToService(context)
    }

    override fun subscribeToScans(callback: IScannerOutput) {
        scannerCallbackManager.add(callback)
    }

    override fun unsubscribeFromScans(callback: IScannerOutput) {
        scannerCallbackManager.remove(callback)
    }

    override fun isConnectedToScanner(): Boolean {
        return sdkServer.isConnectedToScanner()
    }

    /**
     * A missing service link is only logged here and the request is still attempted. A
     * `RemoteException` yields false, and any other outcome is whatever the server returns.
     */
    override fun startPairing(): Boolean {
        if (!isConnectedToService()) {
            log("Not connected to server. Make sure to call connect() first.")
        }
        try {
            return sdkServer.startPairing()
        } catch (e: RemoteException) {
            log("Had an exception talking to the service $e")
        }
        return false
    }

    /**
     * True means the pairing activity was started by the helper, not that pairing succeeded. False
     * is returned only when the service link is down.
     */
    override fun startPairingFromPinnedActivity(context: Context): Boolean {
        if (!isConnectedToService()) {
            log("Not connected to server. Make sure to call ensureServiceConnection() first.")
            return false
        }
        PairingActivityHelper.startPairingActivity(context)
        return true
    }

    /**
     * Returns true only when a scanner was connected and the disconnect call for `Mark2` did not
     * throw. A missing service, no scanner, or a `RemoteException` all give false.
     */
    override fun disconnectScanner(): Boolean {
        if (!isConnectedToService()) {
            log("Not connected to server. Make sure to call ensureServiceConnection() first.")
            return false
        }
        try {
            if (sdkServer.isConnectedToScanner()) {
                sdkServer.disconnect(DeviceType.Mark2)
                return true
            }
        } catch (e: RemoteException) {
            log("Had an exception talking to the service $e")
        }
        return false
    }

    /**
     * Converts the predefined feedback into a command and shares the command overload's path.
     */
    override fun triggerFeedback(
        predefinedFeedback: PgPredefinedFeedback,
        callback: IPgFeedbackCallback
    ) {
        triggerFeedback(predefinedFeedback.toCommand(), callback)
    }

    override fun triggerFeedback(
        command: PgCommand<PgPredefinedFeedback>,
        callback: IPgFeedbackCallback
    ) {
        // The callback serves twice: the wrapper uses it for connection errors, and the server
        // gets it for the actual result.
        wrappedAsyncScannerApiExecution(callback) {
            sdkServer.triggerFeedback(command, callback)
        }
    }

    /**
     * Builds a fresh config that keeps the given quality and resolution but takes `timeoutMs` as
     * the third value, so the argument wins over any value inside `config`.
     */
    override fun takeImage(config: PgImageConfig, timeoutMs: Int, callback: IPgImageCallback) {
        takeImage(
            PgImageConfig(
                config.jpegQuality,
                config.resolution,
                timeoutMs
            ).toCommand(),
            callback
        )
    }

    override fun takeImage(command: PgCommand<PgImageConfig>, callback: IPgImageCallback) {
        wrappedAsyncScannerApiExecution(callback) {
            sdkServer.takeImage(command, callback)
        }
    }

    /**
     * Setting and reading the config share one path. Only the config argument differs.
     */
    override fun setScannerConfig(config: PgScannerConfig, callback: IPgScannerConfigCallback) {
        updateScannerConfig(config, callback)
    }

    /**
     * Passes a null config, so the same server call serves as a read.
     */
    override fun getScannerConfig(callback: IPgScannerConfigCallback) {
        updateScannerConfig(null, callback)
    }

    private fun updateScannerConfig(
        pgConfig: PgScannerConfig?,
        callback: IPgScannerConfigCallback
    ) {
        wrappedAsyncScannerApiExecution(callback) {
            // A non-null result goes to `onScannerConfigSuccess` and anything else becomes an
            // error. For example, a response with no result and error code 4 gives `PgError(4)`,
            // while a response with neither gives `PgError(0)`.
            sdkServer.updateScannerConfig(pgConfig).let { response ->
                response.result?.let(callback::onScannerConfigSuccess)
                    ?: callback.onError(PgError(response.errorCode ?: 0))
            }
        }
    }

    /**
     * Needs only the service link, not a connected scanner, because it uses the plain wrapper.
     */
    override fun changeConfigProfile(
        command: PgCommand<PgConfigProfile>,
        callback: IPgConfigProfileCallback
    ) {
        wrappedAsyncApiExecution(callback) {
            // Success needs a result and no error code. A result with error code 2 still reports
            // `PgError(2)`. A missing result reports its error code, or 0 when there is none.
            sdkServer.changeConfigProfile(command).let { response ->
                response.result?.let { result ->
                    response.errorCode?.let { code ->
                        callback.onError(PgError(code))
                    } ?: run {
                        callback.onConfigProfileChanged(result)
                    }
                } ?: callback.onError(PgError(response.errorCode ?: 0))
            }
        }
    }

    /**
     * Follows the same result/error-code rules as `changeConfigProfile`, and also needs only the
     * service link.
     */
    override fun getConfigProfiles(callback: IPgGetConfigProfilesCallback) {
        wrappedAsyncApiExecution(callback) {
            sdkServer.getConfigProfiles().let { response ->
                response.result?.let { result ->
                    response.errorCode?.let { code ->
                        callback.onError(PgError(code))
                    } ?: run {
                        callback.onConfigProfilesReceived(result)
                    }
                } ?: callback.onError(PgError(response.errorCode ?: 0))
            }
        }
    }

    override fun subscribeToPgScannerConfigurationChanges(callback: IPgScannerConfigurationChangeOutput) {
        scannerConfigurationCallbackManager.add(callback)
    }

    override fun unsubscribeFromPgScannerConfigurationChanges(callback: IPgScannerConfigurationChangeOutput) {
        scannerConfigurationCallbackManager.remove(callback)
    }
    
    /**
     * Goes through the scanner wrapper, so it fails with `PgError(7)` when no scanner is
     * connected, the same code `showPickDisplayOrientationDialog` returns for that case.
     */
    override fun blockPgTrigger(
        command: PgCommand<BlockPgTriggersParams>,
        callback: IBlockPgTriggersCallback
    ) {
        wrappedAsyncScannerApiExecution(callback) {
            // The result's value is ignored. Only its presence, together with an absent error
            // code, decides success.
            sdkServer.blockPgTriggers(command).let { response ->
                response.result?.let {
                    response.errorCode?.let { code ->
                        callback.onError(PgError(code))
                    } ?: run {
                        callback.onBlockTriggersCommandSuccess()
                    }
                } ?: callback.onError(PgError(response.errorCode ?: 0))
            }
        }
    }
    
    /* Display methods */
    override fun subscribeToDisplayEvents(callback: IDisplayOutput) {
        displayCallbackManager.add(callback)
    }

    override fun unsubscribeFromDisplayEvents(callback: IDisplayOutput) {
        displayCallbackManager.remove(callback)
    }

    /**
     * Mirrors `disconnectScanner` for the display, which is addressed as `Device3`.
     */
    override fun disconnectDisplay(): Boolean {
        if (!isConnectedToService()) {
            log("Not connected to server. Make sure to call ensureServiceConnection() first.")
            return false
        }
        try {
            if (sdkServer.isConnectedToDisplay()) {
                sdkServer.disconnect(DeviceType.Device3)
                return true
            }
        } catch (e: RemoteException) {
            log("Had an exception talking to the service $e")
        }
        return false
    }

    /**
     * Not wrapped: it runs on the caller's thread and lets `RemoteException` reach the caller.
     */
    @Throws(RemoteException::class)
    override fun isConnectedToDisplay(): Boolean {
        return sdkServer.isConnectedToDisplay()
    }

    /**
     * Also synchronous with no connection check, so any failure surfaces to the caller as an
     * exception.
     */
    @Throws(RemoteException::class)
    override fun getConnectedDisplayType(): DisplayType {
        return sdkServer.getConnectedDisplayType()
    }

    /* Button methods */
    override fun subscribeToButtonPresses(callback: IButtonOutput) {
        buttonCallbackManager.add(callback)
    }

    override fun unsubscribeFromButtonPresses(callback: IButtonOutput) {
        buttonCallbackManager.remove(callback)
    }

    override fun subscribeToPgTriggersUnblocked(callback: IPgTriggersUnblockedOutput) {
        pgTriggersUnblockedCallbackManager.add(callback)
    }

    override fun unsubscribeFromPgTriggersUnblocked(callback: IPgTriggersUnblockedOutput) {
        pgTriggersUnblockedCallbackManager.remove(callback)
    }

    @Suppress("DEPRECATION")
    @Deprecated(
        message = "Deprecated in 1.1.0. Use setScreen(command: PgCommand<PgScreen>, IPgSetScreenCallback) instead.",
        replaceWith = ReplaceWith("setScreen(data.toPgScreen().toCommand(), callback)"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Converts the old screen data to a command and uses the current `setScreen` path.
     */
    override fun setScreen(data: PgScreenData, callback: IPgSetScreenCallback) {
        setScreen(data.toCommand(), callback)
    }

    /**
     * Needs only the service link. The result callback is called on an executor thread, not on the
     * caller's thread.
     */
    override fun setScreen(command: PgCommand<PgScreen>, callback: IPgSetScreenCallback) {
        wrappedAsyncApiExecution(callback) {
            sdkServer.setScreen(command).let { response ->
                if (response.result == null) {
                    // A null or blank message from the service is replaced by a generic text, so
                    // both the log and the error always carry readable text.
                    val errorMessage = response.errorMessage?.takeIf { it.isNotBlank() }
                        ?: "Had an exception talking to the service"
                    log(errorMessage)
                    callback.onError(PgError(response.errorCode ?: 0, errorMessage))
                    // Leaves the lambda early so `onSuccess` is never called after an error has
                    // been reported.
                    return@wrappedAsyncApiExecution
                }
                callback.onSuccess()
            }
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated(
        message = "Deprecated in 1.1.0. Use setScreen(command: PgCommand<PgScreen>, IPgSetScreenCallback) instead.",
        replaceWith = ReplaceWith("setNotificationScreen(data.toPgScreen().toCommand(), callback)"),
        level = DeprecationLevel.WARNING
    )
    override fun setNotificationScreen(
        data: PgScreenData,
        durationMs: Int,
        callback: IPgSetScreenCallback
    ) {
        // Builds a copy that carries the given duration, leaving the caller's data as it was, and
        // sends it as a normal screen command.
        setScreen(data.copy(durationMs = durationMs).toCommand(), callback)
    }

    @Deprecated(
        message = "Deprecated in 1.10.0. Use setScreen(command: PgCommand<PgScreen>, IPgSetScreenCallback) instead." +
                "Replace PgCommand<PgScreenData> with PgCommand<PgScreen>. You can use PgScreenData.toPgScreen().toCommand(params) to easier migration.",
        replaceWith = ReplaceWith("setScreen(command as PgCommand<PgScreen>, callback)"),
        level = DeprecationLevel.WARNING
    )
    override fun setNotificationScreen(
        command: PgCommand<PgScreenData>,
        callback: IPgSetScreenCallback
    ) {
        // Checked on the caller's thread before anything is queued. A duration of 0 or less throws
        // `IllegalArgumentException` instead of reaching the callback.
        require(
            command.commandData.durationMs > 0
        ) {
            "durationMs must be greater that 0"
        }
        // Rewraps the data as a screen command and keeps the caller's command params unchanged.
        setScreen(
            PgCommand(
                commandData = command.commandData as PgScreen,
                commandParams = command.commandParams
            ),
            callback
        )
    }

    /**
     * Checks the service, scanner and display in that order and returns the first failing code (8,
     * 7 or 5). Otherwise it returns whatever the helper returns after launching the activity.
     */
    @Throws(RemoteException::class)
    override fun showPickDisplayOrientationDialog(context: Context): PgError? {
        // This runs synchronously on the caller's thread. Unlike the wrapped calls, the later
        // device checks can throw `RemoteException` instead of returning an error.
        if (!isConnectedToService()) {
            log("Should show PickDisplayOrientationDialog but not connected to PgConnect")
            return PgError(8)
        }
        if (!isConnectedToScanner()) {
            log("Should show PickDisplayOrientationDialog but not connected to a device")
            return PgError(7)
        }
        if (!isConnectedToDisplay()) {
            log("Should show PickDisplayOrientationDialog but not connected to a display device")
            return PgError(5)
        }
        log("Showing PickDisplayOrientationDialog")
        return DisplayOrientationActivityHelper.startDisplayOrientationActivity(context)
    }

    /**
     * The server receives the callback and reports the visibility result through it. The wrapper
     * only covers missing links and exceptions.
     */
    override fun obtainDeviceVisibilityInfo(callback: IPgDeviceVisibilityCallback) {
        wrappedAsyncScannerApiExecution(callback) {
            sdkServer.obtainDeviceVisibilityInfo(callback)
        }
    }

    /**
     * Goals are validated on the caller's thread, and an error goes straight to the callback there
     * before anything is queued.
     */
    override fun setActivityGoals(
        command: PgCommand<PgActivityGoals>,
        callback: IPgSetActivityGoalsCallback
    ) {
        // The first failing field wins, and zero counts as invalid. For example, `totalStepsGoal`
        // 0 with `totalScansGoal` -1 reports only the steps message with `PgError(3)`.
        when {
            command.commandData.totalStepsGoal <= 0 -> {
                log("totalStepsGoal must be a positive number")
                callback.onError(PgError(3))
                return
            }
            command.commandData.totalScansGoal <= 0 -> {
                log("totalScansGoal must be a positive number")
                callback.onError(PgError(3))
                return
            }
            command.commandData.avgScanSpeedGoal <= 0.0 -> {
                log("avgScanSpeedGoal must be a positive number")
                callback.onError(PgError(3))
                return
            }
        }

        // Needs the service link but not a connected scanner.
        wrappedAsyncScannerApiExecution(callback, needsScannerConnection = false) {
            sdkServer.setActivityGoals(command, callback)
        }
    }

    /* States observed by the library. */

    internal fun onConnectionStateChanged(status: ConnectionStatus, deviceType: DeviceType) {
        // `Mark2` status drives the scanner listeners and `Device3` status drives the display
        // listeners. Every other device type is dropped.
        when (deviceType) {
            DeviceType.Mark2 -> onScannerConnectionStateChanged(status)
            DeviceType.Device3 -> onDisplayConnectionStateChanged(status)
            else -> {
                // Other Pg devices are not relevant for the SDK
            }
        }
    }

    /**
     * `symbology` and `screenContext` may be null, but a null barcode string is logged and then
     * dropped, so scanner listeners never see it.
     */
    internal fun notifyOnReceivedBarcode(
        barcodeString: String?,
        symbology: String?,
        screenContext: PgScreenContext?
    ) {
        log("received Barcode $barcodeString")
        barcodeString?.let {
            val results = BarcodeScanResults(barcodeString, symbology, screenContext)
            scannerCallbackManager.notifyOnBarcodeReceived(results)
        }
    }

    /**
     * Passed straight through. The button id and screen context are not checked here.
     */
    internal fun notifyOnReceivedButtonPress(buttonId: Int, screenContext: PgScreenContext?) {
        buttonCallbackManager.notifyOnReceivedButtonPress(buttonId, screenContext)
    }

    internal fun notifyOnPgTriggersUnblocked() {
        pgTriggersUnblockedCallbackManager.notifyOnPgTriggersUnblocked()
    }

    internal fun notifyOnPgScannerConfigurationChange(scannerConfigurationChangeResult: PgScannerConfigurationChangeResult) {
        scannerConfigurationCallbackManager.onScannerConfigurationChange(scannerConfigurationChangeResult)
    }

    internal fun notifyOnPgScreenScreenComponentClick(componentId: String, screenContext: PgScreenContext) {
        displayCallbackManager.notifyOnScreenComponentClick(componentId, screenContext)
    }

    internal fun notifyOnPgScreenTimerExpire(screenContext: PgScreenContext) {
        displayCallbackManager.notifyOnScreenTimerExpire(screenContext)
    }

    internal fun notifyOnPgScreenDataChanged(componentId: String, screenContext: PgScreenContext) {
        displayCallbackManager.notifyOnScreenDataChanged(componentId, screenContext)
    }

    /**
     * Maps each status to events. `CONNECTED` sends a connected event, while `DISCONNECTED`,
     * `ERROR` and `RECONNECTING` each send a disconnected event. In every case the plain event
     * goes out before the state-change event, and the in-between states send only the state
     * change.
     */
    private fun onScannerConnectionStateChanged(status: ConnectionStatus) {
        when (status) {
            // Subscribers get the plain connected event first, then the detailed state.
            ConnectionStatus.CONNECTED -> {
                log("scanner state: connected")
                scannerCallbackManager.notifyOnScannerConnected()
                scannerCallbackManager.notifyOnScannerStateChanged(ConnectionStatus.CONNECTED)
            }
            ConnectionStatus.CONNECTING -> {
                log("scanner state: connecting to a scanner")
                scannerCallbackManager.notifyOnScannerStateChanged(ConnectionStatus.CONNECTING)
            }
            ConnectionStatus.SETTING_UP -> {
                log("scanner state: setting up the process to start searching")
                scannerCallbackManager.notifyOnScannerStateChanged(ConnectionStatus.SETTING_UP)
            }
            ConnectionStatus.SEARCHING -> {
                log("scanner state: Started searching ('pairing')")
                scannerCallbackManager.notifyOnScannerStateChanged(ConnectionStatus.SEARCHING)
            }
            // Here and in the next two branches, a lost link counts as a disconnect even while the
            // service is retrying.
            ConnectionStatus.DISCONNECTED -> {
                log("scanner state: disconnected")
                scannerCallbackManager.notifyOnScannerDisconnected()
                scannerCallbackManager.notifyOnScannerStateChanged(ConnectionStatus.DISCONNECTED)
            }
            ConnectionStatus.ERROR -> {
                log("scanner state: in error")
                scannerCallbackManager.notifyOnScannerDisconnected()
                scannerCallbackManager.notifyOnScannerStateChanged(ConnectionStatus.ERROR)
            }
            ConnectionStatus.RECONNECTING -> {
                log("scanner state: disconnected due to timeout or out of range, searching for reconnection")
                scannerCallbackManager.notifyOnScannerDisconnected()
                scannerCallbackManager.notifyOnScannerStateChanged(ConnectionStatus.RECONNECTING)
            }
            else -> {
                // Don't care
            }
        }
    }

    /**
     * Same status mapping as the scanner handler, but it feeds the display listeners.
     */
    private fun onDisplayConnectionStateChanged(status: ConnectionStatus) {
        when (status) {
            ConnectionStatus.CONNECTED -> {
                log("display state: connected")
                displayCallbackManager.notifyOnDisplayConnected()
                displayCallbackManager.notifyOnDisplayStateChanged(ConnectionStatus.CONNECTED)
            }
            ConnectionStatus.CONNECTING -> {
                log("display state: connecting to a scanner")
                displayCallbackManager.notifyOnDisplayStateChanged(ConnectionStatus.CONNECTING)
            }
            ConnectionStatus.SETTING_UP -> {
                log("display state: setting up the process to start searching")
                displayCallbackManager.notifyOnDisplayStateChanged(ConnectionStatus.SETTING_UP)
            }
            ConnectionStatus.SEARCHING -> {
                log("display state: Started searching ('pairing')")
                displayCallbackManager.notifyOnDisplayStateChanged(ConnectionStatus.SEARCHING)
            }
            ConnectionStatus.DISCONNECTED -> {
                log("display state: disconnected")
                displayCallbackManager.notifyOnDisplayDisconnected()
                displayCallbackManager.notifyOnDisplayStateChanged(ConnectionStatus.DISCONNECTED)
            }
            ConnectionStatus.ERROR -> {
                log("display state: in error")
                displayCallbackManager.notifyOnDisplayDisconnected()
                displayCallbackManager.notifyOnDisplayStateChanged(ConnectionStatus.ERROR)
            }
            ConnectionStatus.RECONNECTING -> {
                log("display state: disconnected due to timeout or out of range, searching for reconnection")
                displayCallbackManager.notifyOnDisplayDisconnected()
                displayCallbackManager.notifyOnDisplayStateChanged(ConnectionStatus.RECONNECTING)
            }
            else -> {
                // Don't care
            }
        }
    }

    /**
     * `logger?.log` gives null only when there is no logger, so `println` is the fallback just in
     * that case.
     */
    private fun log(message: String) {
        logger?.log(Level.INFO, message) ?: println(message)
    }

    /**
     * Sends only the plain connected or disconnected event, with no state-change event. A failing
     * query throws to `notifyOnServiceConnected`.
     */
    @Throws(RemoteException::class)
    private fun updateScannerState() {
        if (sdkServer.isConnectedToScanner()) {
            scannerCallbackManager.notifyOnScannerConnected()
        } else {
            scannerCallbackManager.notifyOnScannerDisconnected()
        }
    }

    /**
     * Display counterpart of `updateScannerState`, with the same throwing behaviour.
     */
    @Throws(RemoteException::class)
    private fun updateDisplayState() {
        if (sdkServer.isConnectedToDisplay()) {
            displayCallbackManager.notifyOnDisplayConnected()
        } else {
            displayCallbackManager.notifyOnDisplayDisconnected()
        }
    }

    // Executes the given function if we are connected to the service (and to a scanner, if needed),
    // passes an error to the error callback otherwise
    private fun wrappedAsyncScannerApiExecution(
        errorCallback: IPgErrorCallback?,
        needsScannerConnection: Boolean = true,
        function: () -> Unit
    ) {
        // The call returns at once, and every outcome reaches the app later on an executor thread
        // through the callback. A null `errorCallback` means failures are not reported.
        threadPoolExecutor.execute {
            if (!isConnectedToService()) {
                errorCallback?.onError(PgError(8))
                return@execute
            }

            try {
                // When `needsScannerConnection` is false, the scanner query is skipped entirely.
                // Otherwise a missing scanner falls through to `PgError(7)`.
                if (!needsScannerConnection || sdkServer.isConnectedToScanner()) {
                    function()
                    return@execute
                }

                errorCallback?.onError(PgError(7))
            } catch (e: Exception) {
                // Any exception, not only `RemoteException`, is logged and reported as
                // `PgError(0)`. This includes exceptions thrown by callbacks called inside
                // `function`.
                log("Had an exception talking to the service $e")
                errorCallback?.onError(PgError(0))
            }
        }
    }

    // Executes the given function if we are connected to the service, passes an error
    // to the error callback otherwise
    private fun wrappedAsyncApiExecution(
        errorCallback: IPgErrorCallback?,
        function: () -> Unit
    ) {
        // Runs on the executor with only the service check. Like the scanner wrapper, it reports a
        // missing link as `PgError(8)` and an exception as `PgError(0)`.
        threadPoolExecutor.execute {
            if (isConnectedToService()) {
                try {
                    function()
                } catch (e: Exception) {
                    log("Had an exception talking to the service $e")
                    errorCallback?.onError(PgError(0))
                }
            } else {
                log(ERROR_NOT_CONNECTED_TO_APP)
                errorCallback?.onError(
                    PgError(8)
                )
            }
        }
    }
}
