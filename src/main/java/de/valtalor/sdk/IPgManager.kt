/*
 * Declares the client-facing operations on the PG App service and the scanner and display reached
 * through it: connection queries and teardown, device commands, and listener registration. Calls
 * that carry a payload mostly wrap it in a PgCommand, take a callback and return nothing, so their
 * outcome reaches the caller only through that callback. Deprecated overloads accept the bare
 * payload, with any duration or timeout as a separate argument, and point callers to the PgCommand
 * form. Listeners are registered through six subscribeTo methods, each matched by an
 * unsubscribeFrom.
 */
package de.valtalor.sdk

import android.content.Context
import android.os.RemoteException
import de.valtalor.sdk.button.BlockPgTriggersParams
import de.valtalor.sdk.button.IBlockPgTriggersCallback
import de.valtalor.sdk.button.IButtonOutput
import de.valtalor.sdk.button.IPgTriggersUnblockedOutput
import de.valtalor.sdk.commands.PgCommand
import de.valtalor.sdk.configuration.IPgConfigProfileCallback
import de.valtalor.sdk.configuration.IPgGetConfigProfilesCallback
import de.valtalor.sdk.configuration.IPgScannerConfigurationChangeOutput
import de.valtalor.sdk.configuration.PgConfigProfile
import de.valtalor.sdk.display.IDisplayOutput
import de.valtalor.sdk.display.IPgSetScreenCallback
import de.valtalor.sdk.display.PgScreenData
import de.valtalor.sdk.display.model.v2.DisplayType
import de.valtalor.sdk.display.model.v2.PgScreen
import de.valtalor.sdk.scanner.IPgDeviceVisibilityCallback
import de.valtalor.sdk.scanner.IPgFeedbackCallback
import de.valtalor.sdk.scanner.IPgImageCallback
import de.valtalor.sdk.scanner.IPgScannerConfigCallback
import de.valtalor.sdk.scanner.IScannerOutput
import de.valtalor.sdk.scanner.PgImageConfig
import de.valtalor.sdk.scanner.PgPredefinedFeedback
import de.valtalor.sdk.scanner.PgScannerConfig
import de.valtalor.sdk.utils.IPgSetActivityGoalsCallback
import de.valtalor.sdk.workerperformance.PgActivityGoals

interface IPgManager {
	/**
	 * BlockPgTriggersParams.durationMs chooses the mode: below 0 blocks indefinitely, 0 unblocks,
	 * and above 0 blocks, then unblocks after that many milliseconds. Success arrives as
	 * onBlockTriggersCommandSuccess and failure through the inherited onError.
	 */
	fun blockPgTrigger(command: PgCommand<BlockPgTriggersParams>, callback: IBlockPgTriggersCallback)

	fun changeConfigProfile(command: PgCommand<PgConfigProfile>, callback: IPgConfigProfileCallback)

	fun disconnectDisplay(): Boolean

	fun disconnectScanner(): Boolean

	fun ensureConnectionToService(context: Context): Boolean

	/**
	 * Unlike the commands, this and the other getters below take no PgCommand, only a callback for
	 * the result.
	 */
	fun getConfigProfiles(callback: IPgGetConfigProfilesCallback)

	@Throws(RemoteException::class)
	fun getConnectedDisplayType(): DisplayType

	fun getScannerConfig(callback: IPgScannerConfigCallback)

	@Throws(RemoteException::class)
	fun isConnectedToDisplay(): Boolean

	/**
	 * Unlike isConnectedToDisplay, this declares no RemoteException, so Java callers need no try
	 * block for it.
	 */
	fun isConnectedToScanner(): Boolean

	fun isConnectedToService(): Boolean

	fun obtainDeviceVisibilityInfo(callback: IPgDeviceVisibilityCallback)

	fun setActivityGoals(command: PgCommand<PgActivityGoals>, callback: IPgSetActivityGoalsCallback)

	@Deprecated(
		message = "Deprecated in 1.10.0. Use setScreen(command: PgCommand<PgScreen>, IPgSetScreenCallback) instead.",
		replaceWith = ReplaceWith(expression = "setScreen(command, callback)"),
		level = DeprecationLevel.WARNING
	)
	fun setNotificationScreen(command: PgCommand<PgScreenData>, callback: IPgSetScreenCallback)

	@Deprecated(
		message = "Deprecated in 1.1.0. Use setScreen(command: PgCommand<PgScreen>, IPgSetScreenCallback) instead.",
		replaceWith = ReplaceWith(expression = "setScreen(data.toCommand(), callback)"),
		level = DeprecationLevel.WARNING
	)
	/**
	 * Older overload that carries display time as a separate durationMs argument instead of inside
	 * a command.
	 */
	fun setNotificationScreen(data: PgScreenData, durationMs: Int, callback: IPgSetScreenCallback)

	/**
	 * Takes the config directly rather than wrapped in a PgCommand, unlike most other
	 * state-changing calls.
	 */
	fun setScannerConfig(config: PgScannerConfig, callback: IPgScannerConfigCallback)

	/**
	 * Current screen call; all three deprecated screen methods name this as their replacement.
	 */
	fun setScreen(command: PgCommand<PgScreen>, callback: IPgSetScreenCallback)

	@Deprecated(
		message = "Deprecated in 1.1.0. Use setScreen(command: PgCommand<PgScreen>, IPgSetScreenCallback) instead.",
		replaceWith = ReplaceWith(expression = "setScreen(data.toCommand(), callback)"),
		level = DeprecationLevel.WARNING
	)
	fun setScreen(data: PgScreenData, callback: IPgSetScreenCallback)

	/**
	 * Reports its outcome as a nullable PgError return value instead of through a callback.
	 */
	@Throws(RemoteException::class)
	fun showPickDisplayOrientationDialog(context: Context): PgError?

	fun startPairing(): Boolean

	fun startPairingFromPinnedActivity(context: Context): Boolean

	/**
	 * Every subscribeTo method here has an unsubscribeFrom counterpart below taking the same
	 * listener type.
	 */
	fun subscribeToButtonPresses(callback: IButtonOutput)

	fun subscribeToDisplayEvents(callback: IDisplayOutput)

	fun subscribeToPgScannerConfigurationChanges(callback: IPgScannerConfigurationChangeOutput)

	fun subscribeToPgTriggersUnblocked(callback: IPgTriggersUnblockedOutput)

	fun subscribeToScans(callback: IScannerOutput)

	fun subscribeToServiceEvents(callback: IServiceOutput)

	fun takeImage(command: PgCommand<PgImageConfig>, callback: IPgImageCallback)

	@Deprecated(
		message = "Deprecated in 1.1.0. Use takeImage(config.toCommand(), IPgImageCallback) instead.",
		replaceWith = ReplaceWith(expression = "takeImage(config.toCommand(), callback)"),
		level = DeprecationLevel.WARNING
	)
	fun takeImage(config: PgImageConfig, timeoutMs: Int, callback: IPgImageCallback)

	fun triggerFeedback(command: PgCommand<PgPredefinedFeedback>, callback: IPgFeedbackCallback)

	@Deprecated(
		message = "Deprecated in 1.1.0. Use triggerFeedback(predefinedFeedback.toCommand(), IPgFeedbackCallback) instead.",
		replaceWith = ReplaceWith(expression = "triggerFeedback(predefinedFeedback.toCommand(), callback)"),
		level = DeprecationLevel.WARNING
	)
	fun triggerFeedback(predefinedFeedback: PgPredefinedFeedback, callback: IPgFeedbackCallback)

	fun unsubscribeFromButtonPresses(callback: IButtonOutput)

	fun unsubscribeFromDisplayEvents(callback: IDisplayOutput)

	fun unsubscribeFromPgScannerConfigurationChanges(callback: IPgScannerConfigurationChangeOutput)

	fun unsubscribeFromPgTriggersUnblocked(callback: IPgTriggersUnblockedOutput)

	fun unsubscribeFromScans(callback: IScannerOutput)

	fun unsubscribeFromServiceEvents(callback: IServiceOutput)
}
