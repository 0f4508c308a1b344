/*
 * Declares the SDK operations that need the companion app's SdkService, and every one of them may
 * throw RemoteException. Some return their result directly, as a Boolean, a DisplayType or an
 * SdkResultObject. setActivityGoals, triggerFeedback, takeImage and obtainDeviceVisibilityInfo
 * return nothing and take a callback instead.
 */
package de.valtalor.sdk.protobuf

import android.os.RemoteException
import de.valtalor.sdk.DeviceType
import de.valtalor.sdk.button.BlockPgTriggersParams
import de.valtalor.sdk.commands.PgCommand
import de.valtalor.sdk.configuration.PgConfigProfile
import de.valtalor.sdk.display.model.v2.DisplayType
import de.valtalor.sdk.display.model.v2.PgScreen
import de.valtalor.sdk.scanner.IPgDeviceVisibilityCallback
import de.valtalor.sdk.scanner.IPgFeedbackCallback
import de.valtalor.sdk.scanner.IPgImageCallback
import de.valtalor.sdk.scanner.PgImageConfig
import de.valtalor.sdk.scanner.PgPredefinedFeedback
import de.valtalor.sdk.scanner.PgScannerConfig
import de.valtalor.sdk.utils.IPgSetActivityGoalsCallback
import de.valtalor.sdk.utils.SdkResultObject
import de.valtalor.sdk.workerperformance.PgActivityGoals
import kotlin.Unit

/**
 * Methods of the SDK that require interaction with [de.valtalor.core.sdk.SdkService]
 */
internal interface ISdkServerMethods {

    /**
     * Declared var, so the client can be assigned or replaced after the implementing object
     * exists.
     */
    var aidlClient: IAidlClient

    @Throws(RemoteException::class)
    fun setActivityGoals(command: PgCommand<PgActivityGoals>, callback: IPgSetActivityGoalsCallback)

    @Throws(RemoteException::class)
    fun triggerFeedback(feedbackCommand: PgCommand<PgPredefinedFeedback>, callback: IPgFeedbackCallback)

    @Throws(RemoteException::class)
    fun blockPgTriggers(blockPgTriggerCommand: PgCommand<BlockPgTriggersParams>): SdkResultObject<Unit>

    @Throws(RemoteException::class)
    fun takeImage(imageCommand: PgCommand<PgImageConfig>, callback: IPgImageCallback)

    @Throws(RemoteException::class)
    fun changeConfigProfile(profileCommand: PgCommand<PgConfigProfile>): SdkResultObject<PgConfigProfile>

    @Throws(RemoteException::class)
    fun getConfigProfiles(): SdkResultObject<Array<PgConfigProfile>>

    /**
     * config is nullable, so callers may pass null; the declaration does not say what null means.
     */
    @Throws(RemoteException::class)
    fun updateScannerConfig(config: PgScannerConfig?): SdkResultObject<PgScannerConfig>

    @Throws(RemoteException::class)
    fun isConnectedToDisplay(): Boolean

    @Throws(RemoteException::class)
    fun getConnectedDisplayType(): DisplayType

    @Throws(RemoteException::class)
    fun setScreen(setScreenCommand: PgCommand<PgScreen>): SdkResultObject<Unit>

    @Throws(RemoteException::class)
    fun disconnect(deviceType: DeviceType)

    @Throws(RemoteException::class)
    fun startPairing(): Boolean

    @Throws(RemoteException::class)
    fun connectDisplay(deviceName: String): Boolean

    /**
     * Returns nothing; any visibility information can only come back through the callback.
     */
    @Throws(RemoteException::class)
    fun obtainDeviceVisibilityInfo(callback: IPgDeviceVisibilityCallback)

    /**
     * Kept apart from isConnectedToDisplay, so the scanner and display connection states are
     * queried on their own.
     */
    @Throws(RemoteException::class)
    fun isConnectedToScanner(): Boolean
}
