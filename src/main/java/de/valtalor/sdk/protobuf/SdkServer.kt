/*
 * Turns SDK calls into protobuf `ApiObjects.Request` messages, sends them through
 * `aidlClient.callServer`, and maps the returned `Response` back into SDK results. Before doing
 * any work, the public operations check `isConnectedToCompanionApp`. They then read the response's
 * bundle case and status code and report the outcome in one of three ways: a return value
 * (`Boolean`, `DisplayType` or `SdkResultObject`), an `onSuccess`/`onError` callback, or an
 * exception thrown by `verifyReturnType`. Most of the class is private extension converters that
 * walk the V2 screen model (views, text fields, buttons, actions, icons, colors and keyboard
 * layouts) into nested proto builders for `setScreen`. The only shared state is `aidlClient`,
 * which must be assigned before the first call. Where a command carries `PgCommandParams`, its
 * `replaceQueue` flag travels in the request header.
 */
package de.valtalor.sdk.protobuf

import android.os.RemoteException
import de.valtalor.aidlconnect.apimessage.status.v1.ApiMessageStatusV1Objects.StatusCode
import de.valtalor.aidlconnect.display.v2.DisplayApiObjectsV2
import de.valtalor.aidlconnect.display.v2.actionbuttons.v1.ActionButtonsObjectsV1
import de.valtalor.aidlconnect.display.v2.common.v1.ScreenActionObjectsV1
import de.valtalor.aidlconnect.display.v2.common.v1.ScreenResourcesObjectsV1
import de.valtalor.aidlconnect.display.v2.components.v1.ScreenComponentsObjectsV1
import de.valtalor.aidlconnect.display.v2.components.v1.ScreenInputMethodObjectsV1
import de.valtalor.aidlconnect.display.v2.screenview.templates.v2.ListViewObjectsV2
import de.valtalor.aidlconnect.display.v2.screenview.templates.v2.NotificationViewObjectsV2
import de.valtalor.aidlconnect.display.v2.screenview.templates.v2.WorkflowViewObjectsV2
import de.valtalor.aidlconnect.display.v2.screenview.v1.ScreenViewObjectsV1
import de.valtalor.aidlconnect.v1.proto.ApiObjects
import de.valtalor.aidlconnect.v1.sdk.aidl.exceptions.BadTypeException
import de.valtalor.sdk.DeviceType
import de.valtalor.sdk.PgError
import de.valtalor.sdk.button.BlockPgTriggersParams
import de.valtalor.sdk.button.PgButton
import de.valtalor.sdk.button.PgGesture
import de.valtalor.sdk.button.PgTrigger
import de.valtalor.sdk.button.convertToPgTrigger
import de.valtalor.sdk.commands.PgCommand
import de.valtalor.sdk.commands.PgCommandParams
import de.valtalor.sdk.configuration.PgConfigProfile
import de.valtalor.sdk.display.RefreshType
import de.valtalor.sdk.display.model.v2.DisplayType
import de.valtalor.sdk.display.model.v2.PgActionButton
import de.valtalor.sdk.display.model.v2.PgListViewItem
import de.valtalor.sdk.display.model.v2.PgScreen
import de.valtalor.sdk.display.model.v2.PgScreenAction
import de.valtalor.sdk.display.model.v2.PgScreenComponent
import de.valtalor.sdk.display.model.v2.PgScreenInputMethod
import de.valtalor.sdk.display.model.v2.PgScreenKeyboardLayout
import de.valtalor.sdk.display.model.v2.PgScreenOrientation
import de.valtalor.sdk.display.model.v2.PgScreenRequest
import de.valtalor.sdk.display.model.v2.PgScreenResources
import de.valtalor.sdk.display.model.v2.PgScreenTimer
import de.valtalor.sdk.display.model.v2.PgScreenView
import de.valtalor.sdk.scanner.DeviceVisibilityInfo
import de.valtalor.sdk.scanner.IPgDeviceVisibilityCallback
import de.valtalor.sdk.scanner.IPgFeedbackCallback
import de.valtalor.sdk.scanner.IPgImageCallback
import de.valtalor.sdk.scanner.ImageResolution
import de.valtalor.sdk.scanner.PgImage
import de.valtalor.sdk.scanner.PgImageConfig
import de.valtalor.sdk.scanner.PgPredefinedFeedback
import de.valtalor.sdk.scanner.PgScannerConfig
import de.valtalor.sdk.utils.IPgSetActivityGoalsCallback
import de.valtalor.sdk.utils.SdkResultObject
import de.valtalor.sdk.workerperformance.PgActivityGoals
import java.security.spec.InvalidParameterSpecException

/**
 * Holds no state besides `aidlClient`. Each method builds a fresh request and works on the
 * `Response` that `callServer` returns directly, so the caller gets its result only after that
 * call has returned.
 */
internal class SdkServer : ISdkServerMethods {

    /**
     * Shared by every method of this class. As a `lateinit` property it must be set before any
     * method runs; otherwise Kotlin throws `UninitializedPropertyAccessException` on the first
     * access, which here is the connection check.
     */
    override lateinit var aidlClient: IAidlClient

    /**
     * Sends a `DisconnectRequest` for the given device type. When the companion app is not
     * connected, it returns silently without any round trip. The response body is not read.
     * `verifyReturnType` throws `RemoteException` if no response arrives, or `BadTypeException` if
     * a bundle other than `DISCONNECT_BUNDLE` comes back, and that exception reaches the caller.
     */
    override fun disconnect(deviceType: DeviceType) {
        // Early exit before any proto is built, so an unconnected call costs nothing and reports
        // nothing.
        if (!aidlClient.isConnectedToCompanionApp()) {
            return
        }
        aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setDisconnectBundle(
                    ApiObjects.DisconnectRequest.newBuilder()
                        .setDeviceType(deviceType.translateDeviceType())
                        .build()
                )
                .build()
        ).verifyReturnType(ApiObjects.Response.BundleCase.DISCONNECT_BUNDLE)
    }

    /**
     * Asks whether a scanner is connected, sending the default `IsConnectedRequest` with no device
     * type set. Compare `isConnectedToDisplay`, which sets `DEVICE3` and also checks the type in
     * the answer. Returns `false` without a round trip when the companion app is not connected.
     */
    override fun isConnectedToScanner(): Boolean {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return false
        }
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setIsConnectedBundle(
                    ApiObjects.IsConnectedRequest.getDefaultInstance()
                )
                .build()
        )
        // A missing or mismatched response does not turn into `false`; it throws from here and
        // propagates to the caller.
        response.verifyReturnType(ApiObjects.Response.BundleCase.IS_CONNECTED_BUNDLE)
        // After the verify step the response is known to be non-null, so this reduces to the
        // bundle's `connected` flag; the Elvis fallback only covers the nullable chain.
        return response?.isConnectedBundle?.connected ?: false
    }

    /**
     * Returns `true` whenever the server answers with `START_PAIRING_BUNDLE`. Nothing inside the
     * pairing bundle is read, so no status code from it affects the result. Failures surface only
     * as the exceptions from `verifyReturnType`.
     */
    override fun startPairing(): Boolean {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return false
        }
        aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setStartPairingBundle(ApiObjects.StartPairingRequest.getDefaultInstance())
                .build()
        ).verifyReturnType(ApiObjects.Response.BundleCase.START_PAIRING_BUNDLE)
        return true
    }

    /**
     * Triggers a predefined feedback by its id and reports the result only through the callback,
     * never by throwing. It calls `onError` with code 8 when not connected, with the server's
     * status code number on a non-success status, and with code 0 when the bundle is missing or of
     * another type.
     */
    override fun triggerFeedback(
        feedbackCommand: PgCommand<PgPredefinedFeedback>,
        callback: IPgFeedbackCallback
    ) {
        // `PgCommand` is destructured into its data and its params. This happens before the
        // connection check, so it runs even for calls that end at the check.
        val (feedback, params) = feedbackCommand
        if (!aidlClient.isConnectedToCompanionApp()) {
            callback.onError(PgError(8))
            return
        }
        // The header carries the command's `replaceQueue` flag via `headerFromParams`.
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setFeedbackBundle(
                    ApiObjects.TriggerFeedbackRequest.newBuilder()
                        .setPredefinedFeedbackId(feedback.id)
                        .build()
                )
                .setHeader(params.headerFromParams())
                .build()
        )
        // A null response gives a null `bundleCase`, which falls into the `else` branch like any
        // unexpected bundle type.
        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.FEEDBACK_BUNDLE -> {
                if (response.feedbackBundle.statusCode == StatusCode.SUCCESS) {
                    callback.onSuccess()
                } else {
                    // We can forward the error code directly here.
                    callback.onError(PgError(response.feedbackBundle.statusCode.number))
                }
            }
            else -> callback.onError(PgError(0))
        }
    }

    /**
     * Sends a scanner config and returns the config the server reports back, not the one passed
     * in. With a null config, `configRequestFrom` sends a request without a config, so the call
     * only reads the current values. Returns error code 8 without a round trip when the companion
     * app is not connected.
     */
    override fun updateScannerConfig(config: PgScannerConfig?): SdkResultObject<PgScannerConfig> {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return SdkResultObject(errorCode = 8)
        }
        // The request is built by `configRequestFrom`, which maps a nullable `Boolean` to the
        // three-valued `OptionalBool`.
        val response = aidlClient.callServer(configRequestFrom(config))
        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.SCANNER_CONFIG_BUNDLE -> {
                val statusBundle = response.scannerConfigBundle
                // Only a `SUCCESS` status leads to reading the config; any other status is
                // forwarded as its number, with a null message.
                if (statusBundle.statusCode == StatusCode.SUCCESS) {
                    // `configFromResponse` throws `InvalidParameterSpecException` when the flag is
                    // null. That case is caught here and becomes error code 0 instead of escaping
                    // to the caller.
                    try {
                        return SdkResultObject(
                            configFromResponse(statusBundle.config)
                        )
                    } catch (e: InvalidParameterSpecException) {
                        return SdkResultObject(
                            errorCode = 0
                        )
                    }
                } else {
                    return SdkResultObject(
                        errorCode = statusBundle.statusCode.number,
                        errorMessage = null
                    )
                }
            }
            else -> return SdkResultObject(errorCode = 0)
        }
    }

    /**
     * Switches the active configuration profile. A successful result needs both a `SUCCESS` status
     * and a non-empty `profileId`. When not connected, the result holds `PgConfigProfile("")` with
     * error code 0 and the not-connected message, so callers always get a non-null profile on that
     * path.
     */
    override fun changeConfigProfile(profileCommand: PgCommand<PgConfigProfile>): SdkResultObject<PgConfigProfile> {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return SdkResultObject(
                result = PgConfigProfile(""),
                errorCode = 0,
                errorMessage = ERROR_NOT_CONNECTED_TO_APP
            )
        }
        // The request carries the profile id and the command's header; see
        // `changeConfigProfileRequestFrom`.
        val response = aidlClient.callServer(changeConfigProfileRequestFrom(profileCommand))
        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.CHANGE_CONFIG_PROFILE_BUNDLE -> {
                val statusBundle = response.changeConfigProfileBundle
                // Example: a `SUCCESS` status with an empty `profileId` fails this test and takes
                // the `else` branch. That branch reports the status code's number together with an
                // empty profile.
                return if (
                    statusBundle.statusCode == StatusCode.SUCCESS &&
                    !statusBundle.profileId.isNullOrEmpty()
                ) {
                    // The profile is built from the id the server returned, not from the id in the
                    // command.
                    SdkResultObject(PgConfigProfile(statusBundle.profileId, true))
                } else {
                    SdkResultObject(
                        result = PgConfigProfile(""),
                        errorCode = statusBundle.statusCode.number
                    )
                }
            }
            else -> return SdkResultObject(errorCode = 0)
        }
    }

    /**
     * Lists the configuration profiles known to the server. When not connected, it returns an
     * empty array with error code 0 and the not-connected message. A wrong or missing bundle gives
     * a result built only from error code 0, with the result left at `SdkResultObject`'s default.
     */
    override fun getConfigProfiles(): SdkResultObject<Array<PgConfigProfile>> {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return SdkResultObject(
                result = arrayOf(),
                errorCode = 0,
                errorMessage = ERROR_NOT_CONNECTED_TO_APP
            )
        }

        // `GetConfigProfilesRequest` has no fields to fill, so its default instance is the whole
        // query.
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setGetConfigProfilesBundle(ApiObjects.GetConfigProfilesRequest.getDefaultInstance())
                .build()
        )

        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.GET_CONFIG_PROFILES_BUNDLE -> {
                val statusBundle = response.getConfigProfilesBundle
                return if (
                    statusBundle.statusCode == StatusCode.SUCCESS &&
                    statusBundle.configProfilesList != null
                ) {
                    // Keeps the server's order and copies only id and active flag per entry. For
                    // example, two entries where the second is active become a two-element array
                    // whose second profile has `isActive` set to true.
                    SdkResultObject(
                        result = statusBundle.configProfilesList.map {
                            PgConfigProfile(
                                profileId = it.id,
                                isActive = it.isActive
                            )
                        }.toTypedArray()
                    )
                } else {
                    // On failure, callers still get an empty array rather than a missing result,
                    // plus the status code's number.
                    SdkResultObject(
                        result = arrayOf(),
                        errorCode = statusBundle.statusCode.number
                    )
                }
            }
            else -> return SdkResultObject(errorCode = 0)
        }
    }

    /**
     * Converts the proto config into `PgScannerConfig`. Only `OptionalBool.TRUE` yields true;
     * `FALSE`, `NOT_SET` and unrecognized values all yield false. The declared exception is thrown
     * when the flag reads as null, and `updateScannerConfig` turns it into error code 0.
     */
    @Throws(InvalidParameterSpecException::class)
    private fun configFromResponse(config: ApiObjects.ScannerConfig): PgScannerConfig {
        if (config.isDefaultScanAckEnabled == null) {
            throw InvalidParameterSpecException(
                "Response config values must be set! No value received for isDefaultScanAckEnabled"
            )
        }
        // Comparing against `TRUE` collapses the three proto states into a plain `Boolean`, so
        // `NOT_SET` becomes false rather than an error.
        return PgScannerConfig(config.isDefaultScanAckEnabled == ApiObjects.OptionalBool.TRUE)
    }

    /**
     * Builds the scanner-config request. A null `config` leaves the inner config unset, giving a
     * bare request. Otherwise the flag is written as `TRUE`, `FALSE` or `NOT_SET` through
     * `optionalBooleanFor`.
     */
    private fun configRequestFrom(config: PgScannerConfig?): ApiObjects.Request {
        return ApiObjects.Request.newBuilder().setScannerConfigBundle(
            ApiObjects.ScannerConfigRequest.newBuilder().apply {
                // Using `apply` lets the builder skip `setConfig` entirely for a null argument,
                // instead of sending an empty config message.
                if (config != null) {
                    setConfig(
                        ApiObjects.ScannerConfig.newBuilder()
                            .setIsDefaultScanAckEnabled(
                                config.isDefaultScanAckEnabled.optionalBooleanFor()
                            ).build()
                    )
                }
            }.build()
        ).build()
    }

    /**
     * Wraps the profile id in a `ChangeConfigProfileRequest` and adds the header built from the
     * command's params.
     */
    private fun changeConfigProfileRequestFrom(profileCommand: PgCommand<PgConfigProfile>): ApiObjects.Request {
        val (profile, params) = profileCommand
        return ApiObjects.Request.newBuilder().setChangeConfigProfileBundle(
            ApiObjects.ChangeConfigProfileRequest.newBuilder().apply {
                setProfileId(profile.profileId)
            }.build()
        ).setHeader(params.headerFromParams()).build()
    }

    /**
     * Blocks or unblocks physical triggers for a duration. Returns error code 8 with the
     * not-connected message when the companion app is not connected. A `SUCCESS` status yields
     * `Unit`. Any other status yields `Unit` plus the status number, and a wrong or missing bundle
     * yields error code 0 with no result.
     */
    override fun blockPgTriggers(blockPgTriggerCommand: PgCommand<BlockPgTriggersParams>): SdkResultObject<Unit> {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return SdkResultObject(
                errorCode = 8,
                errorMessage = ERROR_NOT_CONNECTED_TO_APP
            )
        }

        // The AIDL-Connect library uses a custom format for defining buttons and gestures.
        // params.blockTriggers and params.unblockByTriggers use the PG Sdk format.
        // They need to be converted, to create the API objects.
        val (params, headerParams) = blockPgTriggerCommand

        // Set inside the `apply` block below. It becomes true only when blocking with an empty
        // trigger list, and it is sent as the request's `blockAll` field.
        var blockAll = false
        // Example: `block = true` with an empty `blockTriggers` list sends one placeholder trigger
        // (`MainPgButton`, `SINGLE_CLICK`) with `blockAll = true`. `block = true` with two
        // triggers sends those two and `blockAll = false`. `block = false` sends an empty blocked
        // list and `blockAll = false`.
        val effectiveTriggers = if (params.block) {
            params.blockTriggers.map { it.convertToPgTrigger() }.toMutableList().apply {
                // By default, an empty list of triggers will be blocked.
                // An empty list is mapped to the dedicated "block all" functionality of the AIDL-Connect API.
                if (this.isEmpty()) {
                    // This is a hack to trigger the alternative "blockAll" code path without
                    // creating a custom AIDL-Trigger instance.
                    this.add(PgTrigger(PgButton.MainPgButton, PgGesture.SINGLE_CLICK))
                    blockAll = true
                }
            }
        } else {
            emptyList()
        }
        // Unblocking triggers only matter while blocking. With `block = false`, the list is sent
        // empty regardless of what `params.unblockByTriggers` holds.
        val effectiveUnblockers = if (params.block) {
            params.unblockByTriggers.map { it.convertToPgTrigger() }
        } else {
            emptyList()
        }

        // Both lists go through the same mapping to `Trigger` (button id plus translated gesture).
        // The timeout is clamped so a negative `durationMs` is sent as 0: for example, -1 becomes
        // 0, while 5000 stays 5000.
        val request = ApiObjects.BlockTriggersRequest.newBuilder().addAllBlocked(effectiveTriggers.map {
            ApiObjects.Trigger.newBuilder()
                .setButtonId(it.button.buttonId)
                .setGesture(it.gesture.toApiGesture())
                .build()
        }).addAllUnblockedBy(effectiveUnblockers.map {
            ApiObjects.Trigger.newBuilder()
                .setButtonId(it.button.buttonId)
                .setGesture(it.gesture.toApiGesture())
                .build()
        }).setBlockingTimeoutMs(
            params.durationMs.takeIf { it >= 0 } ?: 0
        ).setBlockAll(blockAll).build()

        // Only this request carries the header built from the command's second component,
        // `headerParams`; the block settings come from its first.
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setBlockTriggersBundle(request)
                .setHeader(headerParams.headerFromParams())
                .build()
        )

        // A null response has a null bundle case, so it lands in the `else` branch with error code
        // 0.
        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.BLOCK_TRIGGERS_BUNDLE -> {
                val statusBundle = response.blockTriggersBundle
                return if (statusBundle.statusCode == StatusCode.SUCCESS) {
                    SdkResultObject(Unit)
                } else {
                    SdkResultObject(Unit, errorCode = statusBundle.statusCode.number)
                }
            }
            else -> return SdkResultObject(errorCode = 0)
        }
    }

    /**
     * Requests device details and delivers them through the callback. It calls `onError` with code
     * 8 when not connected, with the status number on failure, and with 0 on a missing or
     * unexpected bundle.
     */
    override fun obtainDeviceVisibilityInfo(callback: IPgDeviceVisibilityCallback) {
        if (!aidlClient.isConnectedToCompanionApp()) {
            callback.onError(PgError(8))
            return
        }
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setObtainDeviceVisibilityInfoBundle(
                    ApiObjects.DeviceVisibilityRequest.getDefaultInstance()
                )
                .build()
        )
        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.RECEIVE_DEVICE_VISIBILITY_INFO_BUNDLE -> {
                val visibilityData = response.receiveDeviceVisibilityInfoBundle
                if (visibilityData.statusCode == StatusCode.SUCCESS) {
                    // `DeviceVisibilityInfo` is built positionally, so the argument order here
                    // must match its constructor; swapping two arguments of the same type would
                    // silently swap the values.
                    callback.onDeviceVisibilityInfoObtained(
                        DeviceVisibilityInfo(
                            visibilityData.serialNumber,
                            visibilityData.firmwareRevision,
                            visibilityData.batteryLevel,
                            visibilityData.modelNumber,
                            visibilityData.bceRevision,
                            visibilityData.manufacturer,
                            visibilityData.appVersion
                        )
                    )
                } else {
                    // Forwards the server's status code number unchanged as the `PgError` code.
                    callback.onError(PgError(visibilityData.statusCode.number))
                }
            }
            else -> callback.onError(PgError(0))
        }
    }

    /**
     * Sends the three worker-performance goals from `command.commandData`. Unlike the other
     * commands here, no header is set, so the command's params are not read. Results reach the
     * callback: code 8 when not connected, the status number on failure, 0 on a missing or
     * unexpected bundle.
     */
    override fun setActivityGoals(command: PgCommand<PgActivityGoals>, callback: IPgSetActivityGoalsCallback) {
        if (!aidlClient.isConnectedToCompanionApp()) {
            callback.onError(PgError(8))
            return
        }
        // Each goal is copied one-to-one: total scans, total steps and average scan time.
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setConfigureWorkerPerformanceGoalsBundle(
                    ApiObjects.ConfigureWorkerPerformanceGoalsRequest.newBuilder()
                        .setTotalScans(command.commandData.totalScansGoal)
                        .setTotalSteps(command.commandData.totalStepsGoal)
                        .setAverageScanTime(command.commandData.avgScanSpeedGoal)
                        .build()
                )
                .build()
        )
        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE -> {
                val statusBundle = response.configureWorkerPerformanceGoalsBundle
                if (statusBundle.statusCode == StatusCode.SUCCESS) {
                    callback.onSuccess()
                } else {
                    callback.onError(PgError(statusBundle.statusCode.number))
                }
            }
            else -> callback.onError(PgError(0))
        }
    }

    /**
     * Pairs a display by sending a `StartPairingRequest` with device type `DEVICE3` and the given
     * name. Like `startPairing`, it returns `true` whenever the reply is a `START_PAIRING_BUNDLE`,
     * and it throws from `verifyReturnType` otherwise.
     */
    override fun connectDisplay(deviceName: String): Boolean {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return false
        }
        aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setStartPairingBundle(
                    ApiObjects.StartPairingRequest.newBuilder()
                        .setDeviceType(ApiObjects.DeviceType.DEVICE3)
                        .setDeviceName(deviceName)
                        .build()
                )
                .build()
        ).verifyReturnType(ApiObjects.Response.BundleCase.START_PAIRING_BUNDLE)
        return true
    }

    /**
     * Checks display connectivity by asking specifically about `DEVICE3`. It returns `false`
     * without a round trip when the companion app is not connected, and it throws when the reply
     * is missing or of another type.
     */
    override fun isConnectedToDisplay(): Boolean {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return false
        }
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setIsConnectedBundle(
                    ApiObjects.IsConnectedRequest.newBuilder()
                        .setDeviceType(ApiObjects.DeviceType.DEVICE3)
                        .build()
                )
                .build()
        )
        response.verifyReturnType(ApiObjects.Response.BundleCase.IS_CONNECTED_BUNDLE)
        // Elvis binds tighter than `==` and `&&`, so this reads as "type is `DEVICE3`" AND
        // ("connected" or false). For example, a reply of `MARK2` with `connected = true` gives
        // false, and `DEVICE3` with `connected = false` also gives false.
        return response?.isConnectedBundle?.deviceType == ApiObjects.DeviceType.DEVICE3 &&
            response.isConnectedBundle?.connected ?: false
    }

    /**
     * Asks the server which kind of display is connected. Unlike the other calls that use
     * `verifyReturnType`, this one never throws for a bad reply; any failure maps to
     * `DisplayType.UNKNOWN`, as does a missing companion app connection.
     */
    override fun getConnectedDisplayType(): DisplayType {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return DisplayType.UNKNOWN
        }
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setGetConnectedDisplayTypeBundle(
                    DisplayApiObjectsV2.GetConnectedDisplayTypeRequest
                        .getDefaultInstance()
                )
                .build()
        )
        // `runCatching` captures the `RemoteException` or `BadTypeException` from
        // `verifyReturnType`, so `getOrNull` yields null for a missing or mismatched response.
        val result = runCatching {
            response.verifyReturnType(
                ApiObjects.Response.BundleCase.GET_CONNECTED_DISPLAY_TYPE_BUNDLE
            )
            response?.getConnectedDisplayTypeBundle
        }
        // Protobuf's `UNRECOGNIZED` covers enum numbers this client does not know. It and a null
        // bundle both fall back to `UNKNOWN`, keeping the `when` total.
        return when (result.getOrNull()?.displayType) {
            DisplayApiObjectsV2.DisplayType.DISPLAY_TYPE_V1 -> DisplayType.V1
            DisplayApiObjectsV2.DisplayType.DISPLAY_TYPE_V2 -> DisplayType.V2
            DisplayApiObjectsV2.DisplayType.DISPLAY_TYPE_NOT_CONNECTED -> DisplayType.NOT_CONNECTED
            DisplayApiObjectsV2.DisplayType.DISPLAY_TYPE_NOT_DISPLAY_DEVICE -> DisplayType.NOT_DISPLAY_DEVICE
            DisplayApiObjectsV2.DisplayType.DISPLAY_TYPE_UNKNOWN -> DisplayType.UNKNOWN
            DisplayApiObjectsV2.DisplayType.UNRECOGNIZED -> DisplayType.UNKNOWN
            null -> DisplayType.UNKNOWN
        }
    }

    /**
     * Requests a single image with the given JPEG quality, resolution and timeout. Parameters are
     * validated before the connection check, so invalid input yields code 3 even when
     * disconnected. A missing connection then yields code 0. On success, the image is handed to
     * `handleImage`.
     */
    override fun takeImage(
        imageCommand: PgCommand<PgImageConfig>,
        callback: IPgImageCallback
    ) {
        val (config, params) = imageCommand
        // See `areImageParametersValid`: quality must be 5 to 100 and the timeout at least
        // `IMAGE_MODE_MINIMUM_TIMEOUT`.
        if (!areImageParametersValid(config)) {
            callback.onError(PgError(3))
            return
        }
        if (!aidlClient.isConnectedToCompanionApp()) {
            callback.onError(PgError(0))
            return
        }
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setImageBundle(
                    ApiObjects.ImageRequest.newBuilder()
                        .setTimeout(config.timeoutMs)
                        .setConfig(
                            ApiObjects.ImageRequest.ImageConfig.newBuilder()
                                .setJpegQuality(config.jpegQuality)
                                .setImageResolution(
                                    when (config.resolution) {
                                        // The SDK's pixel-size enum maps to the API's three
                                        // levels: 1280×960 to `HIGH`, 640×480 to `MEDIUM`, and
                                        // 320×240 to `LOW`. Because the `when` is an expression, a
                                        // new `ImageResolution` value will not compile until it is
                                        // mapped here.
                                        ImageResolution.RESOLUTION_1280_960 -> ApiObjects.ImageRequest.ImageConfig.ImageResolution.HIGH
                                        ImageResolution.RESOLUTION_640_480 -> ApiObjects.ImageRequest.ImageConfig.ImageResolution.MEDIUM
                                        ImageResolution.RESOLUTION_320_240 -> ApiObjects.ImageRequest.ImageConfig.ImageResolution.LOW
                                    }
                                )
                                .build()
                        )
                        .build()
                )
                .setHeader(params.headerFromParams())
                .build()
        )
        // A null response or a bundle other than `IMAGE_BUNDLE` gives `onError` with code 0.
        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.IMAGE_BUNDLE -> {
                val imageBundle = response.imageBundle
                if (imageBundle.statusCode == StatusCode.SUCCESS) {
                    // Only on `SUCCESS` is the image read; a non-success status forwards its
                    // number without touching the image field.
                    handleImage(imageBundle.image, callback)
                } else {
                    callback.onError(PgError(imageBundle.statusCode.number))
                }
            }
            else -> callback.onError(PgError(0))
        }
    }

    /**
     * Dispatches on the sealed request type; the `when` expression must cover both `V1` and `V2`
     * to compile. Each branch does its own connection check, so this method does none itself.
     */
    override fun setScreen(setScreenCommand: PgCommand<PgScreen>): SdkResultObject<Unit> {
        val (screen, params) = setScreenCommand
        return when (val screenRequest = screen.screenRequest) {
            is PgScreenRequest.V1 -> sendSetScreenRequestV1(screenRequest, params)
            is PgScreenRequest.V2 -> sendSetScreenRequestV2(screenRequest, params)
        }
    }

    /**
     * Sends a template-based (V1) screen: template id, duration, refresh type and a list of
     * template fields. Returns `Unit` on `SUCCESS` and the server's status number and message on
     * failure. A missing companion app connection, or any other bundle, yields error code 0 with
     * the not-connected message.
     */
    private fun sendSetScreenRequestV1(
        screenRequest: PgScreenRequest.V1,
        headerParams: PgCommandParams
    ): SdkResultObject<Unit> {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return SdkResultObject(errorCode = 0, errorMessage = ERROR_NOT_CONNECTED_TO_APP)
        }
        val response = aidlClient.callServer(
            ApiObjects.Request.newBuilder()
                .setSetScreenBundle(
                    ApiObjects.SetScreenRequest.newBuilder()
                        .setTemplateId(screenRequest.templateId)
                        .setDurationMs(screenRequest.durationMs)
                        .setRefreshType(screenRequest.refreshType.translateRefreshType())
                        .apply {
                            // One `TemplateField` is added per entry, in list order, copying field
                            // id, header, content and right header.
                            screenRequest.templateFields.forEach {
                                addTemplateFields(
                                    ApiObjects.SetScreenRequest.TemplateField.newBuilder()
                                        .setFieldId(it.fieldId)
                                        .setHeader(it.header)
                                        .setContent(it.content)
                                        .setHeaderRight(it.headerRight)
                                        .build()
                                )
                            }
                        }.build()
                )
                .setHeader(headerParams.headerFromParams())
                .build()
        )
        // The result for `SET_SCREEN_BUNDLE` includes the server's `errorMessage`, so callers see
        // the display-side reason on failure.
        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.SET_SCREEN_BUNDLE -> {
                val screenBundle = response.setScreenBundle
                return if (screenBundle.statusCode == StatusCode.SUCCESS) {
                    SdkResultObject(Unit)
                } else {
                    SdkResultObject(errorCode = screenBundle.statusCode.number, errorMessage = screenBundle.errorMessage)
                }
            }
            else -> return SdkResultObject(errorCode = 0, errorMessage = ERROR_NOT_CONNECTED_TO_APP)
        }
    }

    /**
     * Sends a V2 screen: screen id, the initially active view, four action buttons, all screen
     * views, an optional timer and a forced orientation. The result mapping matches
     * `sendSetScreenRequestV1`, but it expects a `SET_SCREEN_BUNDLE_V2` reply.
     */
    private fun sendSetScreenRequestV2(
        screenRequest: PgScreenRequest.V2,
        headerParams: PgCommandParams
    ): SdkResultObject<Unit> {
        if (!aidlClient.isConnectedToCompanionApp()) {
            return SdkResultObject(errorCode = 0, errorMessage = ERROR_NOT_CONNECTED_TO_APP)
        }
        // All four action-button slots are always set. An `Unassigned` button converts to the
        // default `PgActionButton` instance, whose `isAssigned` stays false, rather than leaving
        // the slot out.
        val request = ApiObjects.Request.newBuilder()
            .setHeader(headerParams.headerFromParams())
            .setSetScreenBundleV2(
                DisplayApiObjectsV2.SetScreenRequestV2.newBuilder()
                    .setScreenId(screenRequest.screenId)
                    .setInitiallyActiveScreenViewId(screenRequest.initiallyActiveScreenViewId)
                    .setActionButtons(
                        ActionButtonsObjectsV1
                            .PgActionButtons.newBuilder()
                            .setFrontInside(screenRequest.actionButtons.frontInside.toProto())
                            .setFrontOutside(screenRequest.actionButtons.frontOutside.toProto())
                            .setBackInside(screenRequest.actionButtons.backInside.toProto())
                            .setBackOutside(screenRequest.actionButtons.backOutside.toProto())
                            .build()
                    )
                    .addAllScreenViews(screenRequest.screenViews.map { it.toProto() })
                    .setTimer(
                        when (val t = screenRequest.timer) {
                            // A disabled timer is sent as the default instance, so under proto3
                            // defaults `isEnabled` reads false and the timeout reads 0. An enabled
                            // timer sets the flag explicitly along with its timeout and its expiry
                            // action.
                            PgScreenTimer.Disabled -> DisplayApiObjectsV2.PgScreenTimer.getDefaultInstance()
                            is PgScreenTimer.Enabled -> DisplayApiObjectsV2.PgScreenTimer.newBuilder()
                                .setIsEnabled(true)
                                .setTimeoutMs(t.timeoutMs)
                                .setOnExpire(t.onExpire.toProto())
                                .build()
                        }
                    )
                    .setForcedOrientation(
                        when (screenRequest.forcedOrientation) {
                            // A one-to-one mapping of the three SDK orientations; the exhaustive
                            // `when` expression forces any new orientation to be mapped here.
                            PgScreenOrientation.DEFAULT ->
                                DisplayApiObjectsV2.PgScreenOrientation.SCREEN_ORIENTATION_DEFAULT
                            PgScreenOrientation.PORTRAIT ->
                                DisplayApiObjectsV2.PgScreenOrientation.SCREEN_ORIENTATION_PORTRAIT
                            PgScreenOrientation.LANDSCAPE ->
                                DisplayApiObjectsV2.PgScreenOrientation.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    )
                    .build()
            )
            .build()
        // The request is fully built before the call, so a conversion error in any nested
        // `toProto` or `map` happens before anything is sent.
        val response = aidlClient.callServer(request)
        // A null response or any bundle other than `SET_SCREEN_BUNDLE_V2` gives error code 0 with
        // the not-connected message.
        when (response?.bundleCase) {
            ApiObjects.Response.BundleCase.SET_SCREEN_BUNDLE_V2 -> {
                val screenBundle = response.setScreenBundleV2
                return if (screenBundle.statusCode == StatusCode.SUCCESS) {
                    SdkResultObject(Unit)
                } else {
                    SdkResultObject(
                        errorCode = screenBundle.statusCode.number,
                        errorMessage = screenBundle.errorMessage
                    )
                }
            }
            else -> return SdkResultObject(errorCode = 0, errorMessage = ERROR_NOT_CONNECTED_TO_APP)
        }
    }

    /**
     * Wraps a V2 view in `PgScreenView` with its reference id. It then sets the workflow, list or
     * notification payload depending on the subtype, through the matching `map` function.
     */
    private fun PgScreenView.TemplateV2.toProto(): ScreenViewObjectsV1.PgScreenView =
        ScreenViewObjectsV1.PgScreenView.newBuilder()
        .setTemplateV2(
            ScreenViewObjectsV1.TemplateV2.newBuilder()
                .setReferenceId(this.referenceId)
                .apply {
                    // Inside `apply`, `this` is the builder, so the view itself is reached through
                    // `this@toProto`. The smart cast on `view` is what lets each branch call the
                    // right `map` overload.
                    when (val view = this@toProto) {
                        is PgScreenView.TemplateV2.WorkflowView -> setWorkflowView(view.map())
                        is PgScreenView.TemplateV2.ListView -> setListView(view.map())
                        is PgScreenView.TemplateV2.NotificationView -> setNotificationView(view.map())
                        // No proto case: sent with its reference id only, as an unassigned action button is sent empty.
                        is PgScreenView.DefaultScreenView -> Unit
                    }
                }
                .build()
        )
        .build()

    /**
     * Converts a notification view by calling exactly one `setPgNtfTn` per view, chosen by
     * subtype. Each variant copies only the fields it declares: tagline, plus some mix of icon,
     * message and primary or secondary button. Icons go through `NotificationIcon.toProto` and
     * buttons through `Button.toProto`.
     */
    private fun PgScreenView.TemplateV2.NotificationView.map():
        NotificationViewObjectsV2.NotificationView =
        NotificationViewObjectsV2.NotificationView.newBuilder().apply {
            // `this@map` names the view because `this` inside `apply` is the proto builder.
            when (val view = this@map) {
                is PgScreenView.TemplateV2.NotificationView.PgNtfT1 -> setPgNtfT1(
                    NotificationViewObjectsV2.PgNtfT1.newBuilder()
                        .setTagline(view.tagline)
                        .setIcon(view.icon.toProto())
                        .setMessage(view.message)
                        .build()
                )
                is PgScreenView.TemplateV2.NotificationView.PgNtfT2 -> setPgNtfT2(
                    NotificationViewObjectsV2.PgNtfT2.newBuilder()
                        .setTagline(view.tagline)
                        .setIcon(view.icon.toProto())
                        .setPrimaryButton(view.primaryButton.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.NotificationView.PgNtfT3 -> setPgNtfT3(
                    NotificationViewObjectsV2.PgNtfT3.newBuilder()
                        .setTagline(view.tagline)
                        .setIcon(view.icon.toProto())
                        .setPrimaryButton(view.primaryButton.toProto())
                        .setSecondaryButton(view.secondaryButton.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.NotificationView.PgNtfT4 -> setPgNtfT4(
                    NotificationViewObjectsV2.PgNtfT4.newBuilder()
                        .setTagline(view.tagline)
                        .setMessage(view.message)
                        .setPrimaryButton(view.primaryButton.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.NotificationView.PgNtfT5 -> setPgNtfT5(
                    NotificationViewObjectsV2.PgNtfT5.newBuilder()
                        .setTagline(view.tagline)
                        .setMessage(view.message)
                        .setPrimaryButton(view.primaryButton.toProto())
                        .setSecondaryButton(view.secondaryButton.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.NotificationView.PgNtfT6 -> setPgNtfT6(
                    NotificationViewObjectsV2.PgNtfT6.newBuilder()
                        .setTagline(view.tagline)
                        .setMessage(view.message)
                        .build()
                )
            }
        }.build()

    /**
     * Maps the five SDK notification icons onto the predefined proto icons, one-to-one by name.
     */
    private fun PgScreenResources.NotificationIcon.toProto(): ScreenResourcesObjectsV1.NotificationIcon =
        ScreenResourcesObjectsV1.NotificationIcon
            .newBuilder().apply {
                // The receiver is compared with `this@toProto` because inside `apply` the plain
                // `this` is the builder.
                when (this@toProto) {
                    PgScreenResources.NotificationIcon.Success -> setPredefined(
                        ScreenResourcesObjectsV1
                            .NotificationIcon.PredefinedNotificationIcon.PREDEFINED_NOTIFICATION_ICON_SUCCESS
                    )
                    PgScreenResources.NotificationIcon.Warning -> setPredefined(
                        ScreenResourcesObjectsV1
                            .NotificationIcon.PredefinedNotificationIcon.PREDEFINED_NOTIFICATION_ICON_WARNING
                    )
                    PgScreenResources.NotificationIcon.Error -> setPredefined(
                        ScreenResourcesObjectsV1
                            .NotificationIcon.PredefinedNotificationIcon.PREDEFINED_NOTIFICATION_ICON_ERROR
                    )
                    PgScreenResources.NotificationIcon.Info -> setPredefined(
                        ScreenResourcesObjectsV1
                            .NotificationIcon.PredefinedNotificationIcon.PREDEFINED_NOTIFICATION_ICON_INFO
                    )
                    PgScreenResources.NotificationIcon.Scan -> setPredefined(
                        ScreenResourcesObjectsV1
                            .NotificationIcon.PredefinedNotificationIcon.PREDEFINED_NOTIFICATION_ICON_SCAN
                    )
                }
            }.build()

    /**
     * Converts a workflow view by calling one `setPgWorkXxx` per view, chosen by subtype. Every
     * variant copies `titleText`. Each named text field goes through `TextField.toProto` and each
     * button through `Button.toProto`, into the setter of the same position name. Keeping the
     * getter and setter names paired is what puts each field in the right place on the display;
     * pairing, say, `fieldTop` with `setFieldBottom` would still compile.
     */
    private fun PgScreenView.TemplateV2.WorkflowView.map():
        WorkflowViewObjectsV2.WorkflowView =
        WorkflowViewObjectsV2.WorkflowView.newBuilder().apply {
            // `view` captures the receiver with a smart cast, so each branch can read the fields
            // that only that subtype declares.
            when (val view = this@map) {
                is PgScreenView.TemplateV2.WorkflowView.PgWork1T1 -> setPgWork1T1(
                    WorkflowViewObjectsV2.PgWork1T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldMain(view.fieldMain.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork2T1 -> setPgWork2T1(
                    WorkflowViewObjectsV2.PgWork2T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork2T2 -> setPgWork2T2(
                    WorkflowViewObjectsV2.PgWork2T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork2T3 -> setPgWork2T3(
                    WorkflowViewObjectsV2.PgWork2T3.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork2T4 -> setPgWork2T4(
                    WorkflowViewObjectsV2.PgWork2T4.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldLeft(view.fieldLeft.toProto())
                        .setFieldRight(view.fieldRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3T1 -> setPgWork3T1(
                    WorkflowViewObjectsV2.PgWork3T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldMiddle(view.fieldMiddle.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3T2 -> setPgWork3T2(
                    WorkflowViewObjectsV2.PgWork3T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3T3 -> setPgWork3T3(
                    WorkflowViewObjectsV2.PgWork3T3.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldBottomRight(view.fieldBottomRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3T4 -> setPgWork3T4(
                    WorkflowViewObjectsV2.PgWork3T4.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldBottomRight(view.fieldBottomRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3T5 -> setPgWork3T5(
                    WorkflowViewObjectsV2.PgWork3T5.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3T6 -> setPgWork3T6(
                    WorkflowViewObjectsV2.PgWork3T6.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork4T1 -> setPgWork4T1(
                    WorkflowViewObjectsV2.PgWork4T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldMiddle(view.fieldMiddle.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldBottomRight(view.fieldBottomRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork4T2 -> setPgWork4T2(
                    WorkflowViewObjectsV2.PgWork4T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldMiddleRight(view.fieldMiddleRight.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork4T3 -> setPgWork4T3(
                    WorkflowViewObjectsV2.PgWork4T3.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldMiddle(view.fieldMiddle.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork4T4 -> setPgWork4T4(
                    WorkflowViewObjectsV2.PgWork4T4.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork4T5 -> setPgWork4T5(
                    WorkflowViewObjectsV2.PgWork4T5.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldBottomRight(view.fieldBottomRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork4T6 -> setPgWork4T6(
                    WorkflowViewObjectsV2.PgWork4T6.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldRight(view.fieldRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork5T1 -> setPgWork5T1(
                    WorkflowViewObjectsV2.PgWork5T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldMiddleRight(view.fieldMiddleRight.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldBottomRight(view.fieldBottomRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork5T2 -> setPgWork5T2(
                    WorkflowViewObjectsV2.PgWork5T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldMiddle(view.fieldMiddle.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldBottomRight(view.fieldBottomRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork5T3 -> setPgWork5T3(
                    WorkflowViewObjectsV2.PgWork5T3.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldMiddleRight(view.fieldMiddleRight.toProto())
                        .setFieldBottom(view.fieldBottom.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork5T4 -> setPgWork5T4(
                    WorkflowViewObjectsV2.PgWork5T4.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldBottomRight(view.fieldBottomRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork6T1 -> setPgWork6T1(
                    WorkflowViewObjectsV2.PgWork6T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldMiddleRight(view.fieldMiddleRight.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldBottomRight(view.fieldBottomRight.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork1Btn2T1 -> setPgWork1Btn2T1(
                    WorkflowViewObjectsV2.PgWork1Btn2T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setButton1(view.button1.toProto())
                        .setButton2(view.button2.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork1Btn2T2 -> setPgWork1Btn2T2(
                    WorkflowViewObjectsV2.PgWork1Btn2T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setButton1(view.button1.toProto())
                        .setButton2(view.button2.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork1Btn1T1 -> setPgWork1Btn1T1(
                    WorkflowViewObjectsV2.PgWork1Btn1T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setButton1(view.button1.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork2Btn1T1 -> setPgWork2Btn1T1(
                    WorkflowViewObjectsV2.PgWork2Btn1T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldMiddle(view.fieldMiddle.toProto())
                        .setButton1(view.button1.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork2Btn2T1 -> setPgWork2Btn2T1(
                    WorkflowViewObjectsV2.PgWork2Btn2T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldMiddle(view.fieldMiddle.toProto())
                        .setButton1(view.button1.toProto())
                        .setButton2(view.button2.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork2Btn2T2 -> setPgWork2Btn2T2(
                    WorkflowViewObjectsV2.PgWork2Btn2T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setButton1(view.button1.toProto())
                        .setButton2(view.button2.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork2Btn1T2 -> setPgWork2Btn1T2(
                    WorkflowViewObjectsV2.PgWork2Btn1T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setButton1(view.button1.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork2Btn2T3 -> setPgWork2Btn2T3(
                    WorkflowViewObjectsV2.PgWork2Btn2T3.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setButton1(view.button1.toProto())
                        .setButton2(view.button2.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3Btn1T1 -> setPgWork3Btn1T1(
                    WorkflowViewObjectsV2.PgWork3Btn1T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldMiddleRight(view.fieldMiddleRight.toProto())
                        .setButton1(view.button1.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3Btn2T1 -> setPgWork3Btn2T1(
                    WorkflowViewObjectsV2.PgWork3Btn2T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTop(view.fieldTop.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldMiddleRight(view.fieldMiddleRight.toProto())
                        .setButton1(view.button1.toProto())
                        .setButton2(view.button2.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3Btn1T2 -> setPgWork3Btn1T2(
                    WorkflowViewObjectsV2.PgWork3Btn1T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldMiddle(view.fieldMiddle.toProto())
                        .setButton1(view.button1.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3Btn2T2 -> setPgWork3Btn2T2(
                    WorkflowViewObjectsV2.PgWork3Btn2T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldMiddle(view.fieldMiddle.toProto())
                        .setButton1(view.button1.toProto())
                        .setButton2(view.button2.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3Btn1T3 -> setPgWork3Btn1T3(
                    WorkflowViewObjectsV2.PgWork3Btn1T3.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setButton1(view.button1.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork3Btn2T3 -> setPgWork3Btn2T3(
                    WorkflowViewObjectsV2.PgWork3Btn2T3.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setButton1(view.button1.toProto())
                        .setButton2(view.button2.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork4Btn1T1 -> setPgWork4Btn1T1(
                    WorkflowViewObjectsV2.PgWork4Btn1T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldMiddleRight(view.fieldMiddleRight.toProto())
                        .setButton1(view.button1.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork4Btn2T1 -> setPgWork4Btn2T1(
                    WorkflowViewObjectsV2.PgWork4Btn2T1.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldMiddleRight(view.fieldMiddleRight.toProto())
                        .setButton1(view.button1.toProto())
                        .setButton2(view.button2.toProto())
                        .build()
                )
                is PgScreenView.TemplateV2.WorkflowView.PgWork4Btn1T2 -> setPgWork4Btn1T2(
                    WorkflowViewObjectsV2.PgWork4Btn1T2.newBuilder()
                        .setTitleText(view.titleText)
                        .setFieldTopLeft(view.fieldTopLeft.toProto())
                        .setFieldMiddleLeft(view.fieldMiddleLeft.toProto())
                        .setFieldBottomLeft(view.fieldBottomLeft.toProto())
                        .setFieldTopRight(view.fieldTopRight.toProto())
                        .setButton1(view.button1.toProto())
                        .build()
                )
            }
        }.build()

    /**
     * Converts a text field into its proto form: reference id, header and content text, plus its
     * visual state and input method, each through its own converter.
     */
    private fun PgScreenComponent.TextField.toProto():
        ScreenComponentsObjectsV1.TextField =
        ScreenComponentsObjectsV1.TextField
            .newBuilder()
            .setReferenceId(referenceId)
            .setHeaderText(headerText)
            .setContentText(contentText)
            .setState(state.toProto())
            .setInputMethod(inputMethod.toProto())
            .build()

    /**
     * Splits a state into two proto parts: the `isHighlighted` flag, common to every state, and a
     * predefined enum value chosen by subtype. For example, `Error` maps to
     * `TEXT_FIELD_PREDEFINED_STATE_ERROR`, and its highlight flag is copied alongside.
     */
    private fun PgScreenComponent.TextField.State.toProto():
        ScreenComponentsObjectsV1.TextField.State =
        ScreenComponentsObjectsV1.TextField.State
            .newBuilder()
            .setIsHighlighted(this.isHighlighted)
            .setPredefined(
                when (this) {
                    is PgScreenComponent.TextField.State.Error ->
                        ScreenComponentsObjectsV1.TextField.State.PredefinedState
                            .TEXT_FIELD_PREDEFINED_STATE_ERROR
                    is PgScreenComponent.TextField.State.Focused ->
                        ScreenComponentsObjectsV1.TextField.State.PredefinedState
                            .TEXT_FIELD_PREDEFINED_STATE_FOCUSED
                    is PgScreenComponent.TextField.State.NoState ->
                        ScreenComponentsObjectsV1.TextField.State.PredefinedState
                            .TEXT_FIELD_PREDEFINED_STATE_NO_STATE
                    is PgScreenComponent.TextField.State.Success ->
                        ScreenComponentsObjectsV1.TextField.State.PredefinedState
                            .TEXT_FIELD_PREDEFINED_STATE_SUCCESS
                    is PgScreenComponent.TextField.State.Warning ->
                        ScreenComponentsObjectsV1.TextField.State.PredefinedState
                            .TEXT_FIELD_PREDEFINED_STATE_WARNING
                }
            )
            .build()

    /**
     * Sets exactly one input method on the proto by subtype. `NoInput` sends an empty default
     * message. `Keyboard` sends initial value, hint and layout. `NumPad` sends initial value and
     * hint. `NumWheel` sends title and initial value.
     */
    private fun PgScreenInputMethod.toProto():
        ScreenComponentsObjectsV1.TextFieldInputMethod =
        ScreenComponentsObjectsV1.TextFieldInputMethod
            .newBuilder()
            .apply {
                // The smart-cast `method` gives access to subtype-only fields such as `layout`,
                // which goes through `PgScreenKeyboardLayout.toProto`.
                when (val method = this@toProto) {
                    is PgScreenInputMethod.NoInput ->
                        setNoInputMethod(
                            ScreenInputMethodObjectsV1.NoInputMethod.getDefaultInstance()
                        )
                    is PgScreenInputMethod.Keyboard ->
                        setKeyboard(
                            ScreenInputMethodObjectsV1.Keyboard.newBuilder()
                                .setInitialValue(method.initialValue)
                                .setHint(method.hint)
                                .setLayout(method.layout.toProto())
                                .build()
                        )
                    is PgScreenInputMethod.NumPad ->
                        setNumPad(
                            ScreenInputMethodObjectsV1.NumPad.newBuilder()
                                .setInitialValue(method.initialValue)
                                .setHint(method.hint)
                                .build()
                        )
                    is PgScreenInputMethod.NumWheel ->
                        setNumWheel(
                            ScreenInputMethodObjectsV1.NumWheel.newBuilder()
                                .setTitle(method.title)
                                .setInitialValue(method.initialValue)
                                .build()
                        )
                }
            }.build()

    /**
     * A button carries its reference id, its label and the action to run on a single click,
     * converted through `PgScreenAction.toProto`.
     */
    private fun PgScreenComponent.Button.toProto():
        ScreenComponentsObjectsV1.Button = ScreenComponentsObjectsV1.Button.newBuilder()
            .setReferenceId(this.referenceId)
            .setText(this.text)
            .setOnSingleClick(this.onSingleClick.toProto())
            .build()

    /**
     * Converts a list view; only the `PgListT1` layout exists here. Its header is copied, and each
     * item becomes an `Item` wrapping the item's reference id, click action and display content.
     */
    private fun PgScreenView.TemplateV2.ListView.map(): ListViewObjectsV2.ListView =
        ListViewObjectsV2.ListView.newBuilder().apply {
            // `listView` captures the receiver because `this` inside `apply` is the list builder.
            when (val listView = this@map) {
                is PgScreenView.TemplateV2.ListView.PgListT1 -> setPgListT1(
                    ListViewObjectsV2
                        .PgListT1.newBuilder()
                        .setHeaderText(listView.header)
                        .addAllItems(
                            listView.items.map {
                                // Item order is kept, so the first SDK item becomes the first
                                // proto item.
                                ListViewObjectsV2.PgListT1.Item.newBuilder()
                                    .setReferenceId(it.referenceId)
                                    .setOnSingleClick(it.onSingleClick.toProto())
                                    .setPgListT1Item(it.toProto())
                                    .build()
                            }
                        )
                        .build()
                )
            }
        }.build()

    /**
     * Copies the main line, underline, trailing icon and trailing text of one list entry; the icon
     * is mapped through `ListItemTrailingIcon.toProto`.
     */
    private fun PgListViewItem.PgListT1Item.toProto(): ListViewObjectsV2.PgListT1Item =
        ListViewObjectsV2.PgListT1Item.newBuilder()
        .setMainLineText(this.mainText)
        .setUnderlineText(this.underlineText)
        .setTrailingIcon(this.trailingIcon.toProto())
        .setTrailingText(this.trailingText)
        .build()

    /**
     * An `Assigned` button sets `isAssigned` to true together with its reference id, click action
     * and indicator (text plus color). An `Unassigned` button becomes the default instance, whose
     * fields all stay at proto3 defaults.
     */
    private fun PgActionButton.toProto(): ActionButtonsObjectsV1.PgActionButton = when (val button = this) {
        is PgActionButton.Assigned -> ActionButtonsObjectsV1.PgActionButton.newBuilder()
            .setIsAssigned(true)
            .setReferenceId(button.referenceId)
            .setOnSingleClick(button.onSingleClick.toProto())
            .setIndicatorAppearance(
                ActionButtonsObjectsV1.PgActionButton.IndicatorAppearance.newBuilder()
                    .setText(button.indicatorAppearance.text)
                    .setBackgroundColor(button.indicatorAppearance.indicatorColor.toProto())
                    .build()
            )
            .build()
        is PgActionButton.Unassigned -> ActionButtonsObjectsV1.PgActionButton.getDefaultInstance()
    }

    /**
     * Sets one of two proto shapes. A click on a screen component becomes a
     * `ScreenComponentInteraction` with the component's reference id and the `CLICK` type.
     * `Notify`, `NavigateBack` and `None` each become the matching basic action value.
     */
    private fun PgScreenAction.toProto(): ScreenActionObjectsV1.PgScreenAction =
        ScreenActionObjectsV1.PgScreenAction.newBuilder()
        .apply {
            // The bound `action` is what makes `referenceId` readable in the component-click
            // branch.
            when (val action = this@toProto) {
                is PgScreenAction.ClickOnPgScreenComponent ->
                    setScreenComponentInteraction(
                        ScreenActionObjectsV1
                            .ScreenComponentInteraction.newBuilder()
                            .setReferenceId(action.referenceId)
                            .setInteractionType(
                                ScreenActionObjectsV1
                                    .ScreenComponentInteraction.InteractionType.COMPONENT_INTERACTION_CLICK
                            ).build()
                    )
                is PgScreenAction.Notify -> setBasicAction(
                    ScreenActionObjectsV1
                        .BasicScreenAction.BASIC_SCREEN_ACTION_NOTIFY
                )
                is PgScreenAction.NavigateBack -> setBasicAction(
                    ScreenActionObjectsV1
                        .BasicScreenAction.BASIC_SCREEN_ACTION_NAVIGATE_BACK
                )
                is PgScreenAction.None -> setBasicAction(
                    ScreenActionObjectsV1
                        .BasicScreenAction.BASIC_SCREEN_ACTION_NONE
                )
            }
        }.build()

    /**
     * Maps each of the six indicator colors onto the predefined action-button color value of the
     * same name.
     */
    private fun PgActionButton.IndicatorColor.toProto(): ScreenResourcesObjectsV1.PgScreenColor =
        ScreenResourcesObjectsV1.PgScreenColor.newBuilder()
        .apply {
            // `this@toProto` refers to the color; the unqualified `this` here is the
            // `PgScreenColor` builder.
            when (this@toProto) {
                PgActionButton.IndicatorColor.Green -> setActionButtonIndicatorColor(
                    ScreenResourcesObjectsV1
                        .PgScreenColor.PredefinedActonButtonIndicatorColor
                        .ACTION_BUTTON_INDICATOR_COLOR_GREEN
                )
                PgActionButton.IndicatorColor.Red -> setActionButtonIndicatorColor(
                    ScreenResourcesObjectsV1
                        .PgScreenColor.PredefinedActonButtonIndicatorColor.ACTION_BUTTON_INDICATOR_COLOR_RED
                )
                PgActionButton.IndicatorColor.Yellow -> setActionButtonIndicatorColor(
                    ScreenResourcesObjectsV1
                        .PgScreenColor.PredefinedActonButtonIndicatorColor.ACTION_BUTTON_INDICATOR_COLOR_YELLOW
                )
                PgActionButton.IndicatorColor.Blue -> setActionButtonIndicatorColor(
                    ScreenResourcesObjectsV1
                        .PgScreenColor.PredefinedActonButtonIndicatorColor.ACTION_BUTTON_INDICATOR_COLOR_BLUE
                )
                PgActionButton.IndicatorColor.Orange -> setActionButtonIndicatorColor(
                    ScreenResourcesObjectsV1
                        .PgScreenColor.PredefinedActonButtonIndicatorColor.ACTION_BUTTON_INDICATOR_COLOR_ORANGE
                )
                PgActionButton.IndicatorColor.Cyan -> setActionButtonIndicatorColor(
                    ScreenResourcesObjectsV1
                        .PgScreenColor.PredefinedActonButtonIndicatorColor.ACTION_BUTTON_INDICATOR_COLOR_CYAN
                )
            }
        }.build()

    /**
     * Maps the two trailing-icon choices, `Arrow` and `None`, onto their predefined proto values.
     * `None` is still sent as an explicit predefined value rather than left unset.
     */
    private fun PgScreenResources.ListItemTrailingIcon.toProto():
        ScreenResourcesObjectsV1.ListItemTrailingIcon =
        ScreenResourcesObjectsV1.ListItemTrailingIcon
            .newBuilder().apply {
                // The receiver is matched by identity against the two `ListItemTrailingIcon`
                // objects.
                when (this@toProto) {
                    PgScreenResources.ListItemTrailingIcon.Arrow -> setPredefined(
                        ScreenResourcesObjectsV1.ListItemTrailingIcon
                            .PredefinedListItemTrailingIcon.PREDEFINED_LIST_ITEM_TRAILING_ICON_ARROW
                    )
                    PgScreenResources.ListItemTrailingIcon.None -> setPredefined(
                        ScreenResourcesObjectsV1.ListItemTrailingIcon
                            .PredefinedListItemTrailingIcon.PREDEFINED_LIST_ITEM_TRAILING_ICON_NONE
                    )
                }
            }
            .build()

    /**
     * Accepts JPEG quality from 5 to 100 inclusive and a timeout of at least
     * `IMAGE_MODE_MINIMUM_TIMEOUT` ms, all three conditions at once. For example, quality 4 or 101
     * fails, quality 100 with timeout 1000 passes, and quality 50 with timeout 999 fails.
     */
    private fun areImageParametersValid(pgConfig: PgImageConfig): Boolean {
        return (5 <= pgConfig.jpegQuality &&
            pgConfig.jpegQuality < 101 &&
            pgConfig.timeoutMs >= IMAGE_MODE_MINIMUM_TIMEOUT)
    }

    /**
     * Converts the image bytes from the protobuf `ByteString` into a `ByteArray`, wraps them with
     * the reported width and height in a `PgImage`, and hands it to the callback.
     */
    private fun handleImage(
        imageObj: ApiObjects.ImageResponse.Image,
        callback: IPgImageCallback
    ) {
        val pgImage = PgImage(
            imageObj.imageData.toByteArray(),
            imageObj.width,
            imageObj.height
        )
        callback.onImageReceived(pgImage)
    }

    /**
     * Builds the request header from the command params; `replaceQueue` is its only field set
     * here.
     */
    private fun PgCommandParams.headerFromParams(): ApiObjects.RequestHeader {
        return ApiObjects.RequestHeader.newBuilder().setReplaceQueue(replaceQueue).build()
    }

    /**
     * Guards the calls that return a plain value rather than an error code. A null response throws
     * `RemoteException`, and a response with another bundle case throws `BadTypeException`
     * carrying the case that actually arrived. A match returns normally.
     */
    private fun ApiObjects.Response?.verifyReturnType(bundleCase: ApiObjects.Response.BundleCase) {
        // The `let` runs only for a non-null response. Because its last expression is the `if`,
        // which yields `Unit` when no exception is thrown, the Elvis `run` branch fires only when
        // the response is null.
        this?.let {
            if (it.bundleCase != bundleCase) {
                throw BadTypeException(it.bundleCase)
            }
        } ?: run {
            // Uses Android's `RemoteException`, so callers handle a missing reply the same way as
            // a failed binder call.
            throw RemoteException("Did not get any response!")
        }
    }

    /**
     * Maps the two SDK device types onto the API enum one-to-one; a new `DeviceType` must be added
     * here before it compiles.
     */
    private fun DeviceType.translateDeviceType(): ApiObjects.DeviceType {
        return when (this) {
            DeviceType.Mark2 -> ApiObjects.DeviceType.MARK2
            DeviceType.Device3 -> ApiObjects.DeviceType.DEVICE3
        }
    }

    /**
     * Keeps "no value" distinct from false on the wire: true becomes `TRUE`, false becomes
     * `FALSE`, and null becomes `NOT_SET`.
     */
    private fun Boolean?.optionalBooleanFor(): ApiObjects.OptionalBool {
        return when (this) {
            true -> ApiObjects.OptionalBool.TRUE
            false -> ApiObjects.OptionalBool.FALSE
            null -> ApiObjects.OptionalBool.NOT_SET
        }
    }

    /**
     * Maps the three refresh modes one-to-one for the V1 set-screen request.
     */
    private fun RefreshType.translateRefreshType() = when (this) {
        RefreshType.DEFAULT -> ApiObjects.SetScreenRequest.RefreshType.DEFAULT
        RefreshType.FULL_REFRESH -> ApiObjects.SetScreenRequest.RefreshType.FULL_REFRESH
        RefreshType.PARTIAL_REFRESH -> ApiObjects.SetScreenRequest.RefreshType.PARTIAL_REFRESH
    }

    /**
     * Every SDK gesture, including `GESTURE_INVALID`, is passed through to the API gesture of the
     * same name; nothing is filtered out here.
     */
    private fun PgGesture.toApiGesture(): ApiObjects.Trigger.Gesture {
        return when (this) {
            PgGesture.GESTURE_INVALID -> ApiObjects.Trigger.Gesture.GESTURE_INVALID
            PgGesture.LONG_PRESS -> ApiObjects.Trigger.Gesture.LONG_PRESS
            PgGesture.SINGLE_CLICK -> ApiObjects.Trigger.Gesture.SINGLE_CLICK
            PgGesture.DOUBLE_CLICK -> ApiObjects.Trigger.Gesture.DOUBLE_CLICK
            PgGesture.TRIPLE_CLICK -> ApiObjects.Trigger.Gesture.TRIPLE_CLICK
        }
    }

    /**
     * Constants shared by the image validation and the not-connected results.
     */
    companion object {
        /**
         * Lower bound for the image timeout in `areImageParametersValid`; an equal value passes.
         */
        const val IMAGE_MODE_MINIMUM_TIMEOUT = 1000 // ms
        /**
         * Error message for results where the companion app is not connected. The set-screen
         * methods also attach it when the reply has an unexpected bundle type.
         */
        const val ERROR_NOT_CONNECTED_TO_APP: String = "Not connected to PgConnect app"
    }

    /**
     * Maps the four SDK keyboard layouts onto the predefined proto layouts of the same name; it is
     * used for the `Keyboard` input method.
     */
    private fun PgScreenKeyboardLayout.toProto() =
        ScreenInputMethodObjectsV1.KeyboardLayout.newBuilder()
            .apply {
                // `this@toProto` is the layout object; inside `apply`, `this` is the
                // `KeyboardLayout` builder.
                when (this@toProto) {
                    PgScreenKeyboardLayout.Qwerty -> setPredefined(
                        ScreenInputMethodObjectsV1.PredefinedKeyboardLayout
                            .PREDEFINED_KEYBOARD_LAYOUT_QWERTY
                    )
                    PgScreenKeyboardLayout.Qwertz -> setPredefined(
                        ScreenInputMethodObjectsV1.PredefinedKeyboardLayout
                            .PREDEFINED_KEYBOARD_LAYOUT_QWERTZ
                    )
                    PgScreenKeyboardLayout.Azerty -> setPredefined(
                        ScreenInputMethodObjectsV1.PredefinedKeyboardLayout
                            .PREDEFINED_KEYBOARD_LAYOUT_AZERTY
                    )
                    PgScreenKeyboardLayout.Abc -> setPredefined(
                        ScreenInputMethodObjectsV1.PredefinedKeyboardLayout
                            .PREDEFINED_KEYBOARD_LAYOUT_ABC
                    )
                }
            }
            .build()
}
