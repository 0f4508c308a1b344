/*
 * Declares the methods that handle requests pushed from the companion app. Each one takes a single
 * request bundle and returns the matching response bundle, which AidlClientCommandHandler sets in
 * its reply.
 */
package de.valtalor.sdk.protobuf

import de.valtalor.aidlconnect.display.v2.DisplayApiObjectsV2
import de.valtalor.aidlconnect.v1.proto.ApiObjects

internal interface ISdkClient {
    fun barcodeScanned(data: ApiObjects.BarcodeRequest): ApiObjects.BarcodeResponse
    fun setConnectionStatus(statusParameterObj: ApiObjects.StatusRequest): ApiObjects.StatusResponse
    fun buttonPressed(buttonRequest: ApiObjects.ButtonPressedRequest): ApiObjects.ButtonPressedResponse
    fun triggersUnblocked(triggerUnblockedRequest: ApiObjects.TriggersUnblockedRequest): ApiObjects.TriggersUnblockedResponse
    fun scannerConfigurationChange(scannerConfigurationChange: ApiObjects.ScannerConfigurationChangeRequest): ApiObjects.ScannerConfigurationChangeResponse
    /**
     * Uses the display v2 message types, while the other methods use ApiObjects types.
     */
    fun onScreenEvent(screenEventRequest: DisplayApiObjectsV2.ScreenEventRequest): DisplayApiObjectsV2.ScreenEventResponse
}
