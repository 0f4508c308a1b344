/*
 * Receives protobuf request messages from the connection side and turns each one into a call on
 * the PgManager passed in, then returns the default, field-less instance of the matching response
 * type. Status enums are mapped onto the SDK's own enums and sealed types. Nested screen-context
 * messages are rebuilt as the SDK's v2 display model by a chain of private convert extensions:
 * screen context, then screen view contexts, then workflow component contexts, plus action-button
 * contexts. Unset or unrecognized oneof and enum cases are logged and dropped or given a fallback
 * rather than thrown, and the class keeps no state besides the manager reference.
 */
package de.valtalor.sdk.protobuf

import de.valtalor.aidlconnect.apimessage.status.v1.ApiMessageStatusV1Objects
import de.valtalor.aidlconnect.display.v2.DisplayApiObjectsV2
import de.valtalor.aidlconnect.display.v2.actionbuttons.v1.ActionButtonsObjectsV1
import de.valtalor.aidlconnect.display.v2.screenevents.v1.ScreenEventObjectsV1
import de.valtalor.aidlconnect.display.v2.screenview.templates.v2.WorkflowViewObjectsV2
import de.valtalor.aidlconnect.display.v2.screenview.v1.ScreenViewObjectsV1
import de.valtalor.aidlconnect.v1.proto.ApiObjects
import de.valtalor.sdk.ConnectionStatus
import de.valtalor.sdk.DeviceType
import de.valtalor.sdk.PgError
import de.valtalor.sdk.PgManager
import de.valtalor.sdk.configuration.PgScannerConfigurationChangeResult
import de.valtalor.sdk.configuration.ScannerConfigurationChangeStatus
import de.valtalor.sdk.display.model.v2.PgActionButtonContext
import de.valtalor.sdk.display.model.v2.PgActionButtonsContext
import de.valtalor.sdk.display.model.v2.PgScreenComponentContext
import de.valtalor.sdk.display.model.v2.PgScreenContext
import de.valtalor.sdk.display.model.v2.PgScreenViewContext
import de.valtalor.sdk.utils.Logger

internal class SdkClientImpl(
    private val pgManager: PgManager
) : ISdkClient {

    /**
     * Dispatches on the screen event's oneof case; the null branch covers the Java getter's
     * platform type, so every possible value has a branch.
     */
    override fun onScreenEvent(screenEventRequest: DisplayApiObjectsV2.ScreenEventRequest): DisplayApiObjectsV2.ScreenEventResponse {
        val screenEvent = screenEventRequest.screenEvent

        when (screenEvent.eventTypeCase) {
            ScreenEventObjectsV1.PgScreenEvent.EventTypeCase.ON_SCREEN_COMPONENT_CLICKED -> {
                // Here pgScreenContext holds the clicked component's id and pgScreenEvent the
                // converted screen context; they are passed to the manager in that order.
                val pgScreenContext = screenEvent.onScreenComponentClicked.componentId
                val pgScreenEvent = screenEvent.screenContext.convert()
                pgManager.notifyOnPgScreenScreenComponentClick(pgScreenContext, pgScreenEvent)
            }

            // A timer expiry carries no component id, so only the converted screen context is
            // forwarded.
            ScreenEventObjectsV1.PgScreenEvent.EventTypeCase.ON_SCREEN_TIMER_EXPIRED -> {
                val pgScreenContext = screenEvent.screenContext.convert()
                pgManager.notifyOnPgScreenTimerExpire(pgScreenContext)
            }

            ScreenEventObjectsV1.PgScreenEvent.EventTypeCase.ON_SCREEN_DATA_UPDATED -> {
                val pgScreenContext = screenEvent.onScreenDataUpdated.componentId
                val pgScreenEvent = screenEvent.screenContext.convert()
                pgManager.notifyOnPgScreenDataChanged(pgScreenContext, pgScreenEvent)
            }

            // An unset or unknown case sends no notification at all, but the method still falls
            // through to return a normal response.
            ScreenEventObjectsV1.PgScreenEvent.EventTypeCase.EVENTTYPE_NOT_SET, null -> Logger.e("Received unresolvable or unset screen event (${screenEvent.eventTypeCase}), ignoring it. Please use the latest SDK and Insight Mobile version")
        }

        // The response carries no data, so the same default instance is returned whichever branch
        // ran.
        return DisplayApiObjectsV2.ScreenEventResponse.getDefaultInstance()
    }

    override fun scannerConfigurationChange(scannerConfigurationChange: ApiObjects.ScannerConfigurationChangeRequest): ApiObjects.ScannerConfigurationChangeResponse {
        // The three named codes map to their own statuses and every other code becomes an Error
        // carrying the raw number; for example, a code whose number is 7 yields Error(PgError(7)).
        // UNRECOGNIZED must keep its own branch ahead of else, because protobuf-java's getNumber
        // throws on UNRECOGNIZED.
        val scannerConfigurationChangeStatus = when (scannerConfigurationChange.statusCode) {
            ApiMessageStatusV1Objects.StatusCode.SUCCESS -> ScannerConfigurationChangeStatus.Success
            ApiMessageStatusV1Objects.StatusCode.NO_SCANNER_CONFIGURATION -> ScannerConfigurationChangeStatus.NoScannerConfiguration
            ApiMessageStatusV1Objects.StatusCode.UNRECOGNIZED -> ScannerConfigurationChangeStatus.Unknown
            else -> ScannerConfigurationChangeStatus.Error(PgError(scannerConfigurationChange.statusCode.number))
        }

        pgManager.notifyOnPgScannerConfigurationChange(PgScannerConfigurationChangeResult(scannerConfigurationChangeStatus))
        return ApiObjects.ScannerConfigurationChangeResponse.getDefaultInstance()
    }

    /**
     * No request field is read; receiving the message is itself the signal.
     */
    override fun triggersUnblocked(triggerUnblockedRequest: ApiObjects.TriggersUnblockedRequest): ApiObjects.TriggersUnblockedResponse {
        pgManager.notifyOnPgTriggersUnblocked()
        return ApiObjects.TriggersUnblockedResponse.getDefaultInstance()
    }

    /**
     * The screen context is passed only when hasScreenContext reports it present. Protobuf returns
     * a default instance for an unset message field, so without the check an empty context would
     * be converted instead of null.
     */
    override fun buttonPressed(buttonRequest: ApiObjects.ButtonPressedRequest): ApiObjects.ButtonPressedResponse {
        pgManager.notifyOnReceivedButtonPress(
            buttonRequest.buttonId,
            if (buttonRequest.hasScreenContext()) {
                buttonRequest.screenContext?.convert()
            } else {
                null
            }
        )
        return ApiObjects.ButtonPressedResponse.getDefaultInstance()
    }

    override fun barcodeScanned(data: ApiObjects.BarcodeRequest): ApiObjects.BarcodeResponse {
        // Value and symbology are forwarded unchanged; the optional screen context follows the
        // same presence rule as in buttonPressed.
        pgManager.notifyOnReceivedBarcode(
            data.value,
            symbology = data.symbology,
            if (data.hasScreenContext()) {
                data.screenContext?.convert()
            } else null
        )

        return ApiObjects.BarcodeResponse.getDefaultInstance()
    }

    override fun setConnectionStatus(statusParameterObj: ApiObjects.StatusRequest): ApiObjects.StatusResponse {
        // Each known wire status maps one to one; UNRECOGNIZED and null are both logged and
        // reported as ERROR, so listeners always receive some state.
        val connectionStatus = when (statusParameterObj.status) {
            ApiObjects.StatusRequest.Status.CONNECTED -> ConnectionStatus.CONNECTED
            ApiObjects.StatusRequest.Status.DISCONNECTED -> ConnectionStatus.DISCONNECTED
            ApiObjects.StatusRequest.Status.CONNECTING -> ConnectionStatus.CONNECTING
            ApiObjects.StatusRequest.Status.ERROR -> ConnectionStatus.ERROR
            ApiObjects.StatusRequest.Status.RECONNECTING -> ConnectionStatus.RECONNECTING
            ApiObjects.StatusRequest.Status.SETTING_UP -> ConnectionStatus.SETTING_UP
            ApiObjects.StatusRequest.Status.SEARCHING -> ConnectionStatus.SEARCHING
            ApiObjects.StatusRequest.Status.UNRECOGNIZED -> {
                Logger.e("received unrecognized connection state")
                ConnectionStatus.ERROR
            }
            null -> {
                Logger.e("received unrecognized connection state")
                ConnectionStatus.ERROR
            }
        }

        // Only DEVICE3 selects Device3; any other device type, including unset or unrecognized
        // values, is reported as Mark2.
        if (statusParameterObj.deviceType == ApiObjects.DeviceType.DEVICE3) {
            pgManager.onConnectionStateChanged(connectionStatus, deviceType = DeviceType.Device3)
        } else {
            pgManager.onConnectionStateChanged(connectionStatus, deviceType = DeviceType.Mark2)
        }
        return ApiObjects.StatusResponse.getDefaultInstance()
    }

    /**
     * Screen views whose conversion returns null are dropped by mapNotNull, so three incoming
     * views with one unset case yield a list of two in the original order. An unset action-buttons
     * field comes back from protobuf as a default instance and so converts to an empty list.
     */
    private fun ScreenEventObjectsV1.PgScreenContext.convert(): de.valtalor.sdk.display.model.v2.PgScreenContext = de.valtalor.sdk.display.model.v2.PgScreenContext(
        screenId = this.screenId,
        activeScreenViewId = this.activeScreenViewId,
        screenViewContextList = this.screenViewContextsList.mapNotNull { it.convert() },
        actionButtonsContext = this.actionButtonsContext.convert()
    )

    /**
     * Returns null for an unset or unknown specific context so the caller can filter it out. The
     * list and notification variants carry only the reference id.
     */
    private fun ScreenViewObjectsV1.PgScreenViewContext.convert(): de.valtalor.sdk.display.model.v2.PgScreenViewContext? =
        when (this.screenViewSpecificContextCase) {
            ScreenViewObjectsV1.PgScreenViewContext.ScreenViewSpecificContextCase.WORKFLOW_VIEW_CONTEXT -> de.valtalor.sdk.display.model.v2.PgScreenViewContext.WorkflowViewContext(
                referenceId = this.referenceId,
                componentContextList = this.workflowViewContext.componentContextsList.mapNotNull { it.convert() }
            )

            ScreenViewObjectsV1.PgScreenViewContext.ScreenViewSpecificContextCase.LIST_VIEW_CONTEXT -> de.valtalor.sdk.display.model.v2.PgScreenViewContext.ListViewContext(referenceId = this.referenceId)
            ScreenViewObjectsV1.PgScreenViewContext.ScreenViewSpecificContextCase.NOTIFICATION_VIEW_CONTEXT -> de.valtalor.sdk.display.model.v2.PgScreenViewContext.NotificationViewContext(referenceId = this.referenceId)
            ScreenViewObjectsV1.PgScreenViewContext.ScreenViewSpecificContextCase.SCREENVIEWSPECIFICCONTEXT_NOT_SET, null -> {
                Logger.e("Received unresolvable ScreenViewContext (${this.screenViewSpecificContextCase}), ignoring it. Please use the latest SDK and Insight Mobile version")
                null
            }
        }

    /**
     * Same null-on-unknown rule as the screen view conversion; only the text field variant carries
     * extra data, its content text.
     */
    private fun WorkflowViewObjectsV2.WorkflowComponentContext.convert(): de.valtalor.sdk.display.model.v2.PgScreenComponentContext? =
        when (this.componentSpecificContextCase) {
            WorkflowViewObjectsV2.WorkflowComponentContext.ComponentSpecificContextCase.TEXT_FIELD_CONTEXT -> de.valtalor.sdk.display.model.v2.PgScreenComponentContext.TextFieldContext(
                referenceId = this.referenceId,
                contentText = this.textFieldContext.contentText
            )

            WorkflowViewObjectsV2.WorkflowComponentContext.ComponentSpecificContextCase.BUTTON_CONTEXT -> de.valtalor.sdk.display.model.v2.PgScreenComponentContext.ButtonContext(referenceId = this.referenceId)
            WorkflowViewObjectsV2.WorkflowComponentContext.ComponentSpecificContextCase.COMPONENTSPECIFICCONTEXT_NOT_SET, null -> {
                Logger.e("Received unresolvable ScreenComponentContext (${this.componentSpecificContextCase}), ignoring it. Please use the latest SDK and Insight Mobile version")
                null
            }
        }

    /**
     * Uses map rather than mapNotNull because the single-button conversion never returns null, so
     * each incoming entry appears once, in order.
     */
    private fun ActionButtonsObjectsV1.PgActionButtonsContext.convert(): de.valtalor.sdk.display.model.v2.PgActionButtonsContext =
        de.valtalor.sdk.display.model.v2.PgActionButtonsContext(actionButtonContextList = this.actionButtonContextsList.map { it.convert() })

    /**
     * The wire field physicalButtonId becomes buttonId in the SDK model.
     */
    private fun ActionButtonsObjectsV1.PgActionButtonContext.convert(): de.valtalor.sdk.display.model.v2.PgActionButtonContext =
        de.valtalor.sdk.display.model.v2.PgActionButtonContext(referenceId = this.referenceId, buttonId = this.physicalButtonId)
}
