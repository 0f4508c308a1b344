/*
 * Routes each request that the companion app pushes to this SDK to the matching ISdkClient method,
 * and wraps that method's answer in a response. handleCommand reads which bundle the request
 * carries and calls exactly one implementation method with that bundle. It then puts the returned
 * message into the response field with the same name. Requests whose bundle case is not listed,
 * including one with no bundle set, throw BadTypeException rather than getting an empty response.
 */
package de.valtalor.sdk.protobuf

import de.valtalor.aidlconnect.v1.proto.ApiObjects
import de.valtalor.aidlconnect.v1.sdk.aidl.exceptions.BadTypeException
import de.valtalor.aidlconnect.v1.sdk.aidl.interfaces.IExecuteCommandHandler

/**
 * Keeps no state of its own, so each call depends only on the request and on what implementation
 * returns.
 */
internal class AidlClientCommandHandler(private val implementation: ISdkClient) : IExecuteCommandHandler {

    /**
     * The response carries one bundle, whose case matches the request's case. For example, a
     * request with BARCODE_BUNDLE set gives a response whose barcodeBundle is the value that
     * barcodeScanned returned.
     */
    override fun handleCommand(request: ApiObjects.Request): ApiObjects.Response {
        val builder = ApiObjects.Response.newBuilder()
        when (request.bundleCase) {
            ApiObjects.Request.BundleCase.BARCODE_BUNDLE -> {
                builder.barcodeBundle = implementation.barcodeScanned(
                    request.barcodeBundle
                )
            }
            ApiObjects.Request.BundleCase.STATUS_BUNDLE -> {
                builder.statusBundle = implementation.setConnectionStatus(
                    request.statusBundle
                )
            }
            ApiObjects.Request.BundleCase.BUTTON_PRESSED_BUNDLE -> {
                builder.buttonPressedBundle = implementation.buttonPressed(
                    request.buttonPressedBundle
                )
            }
            ApiObjects.Request.BundleCase.TRIGGERS_UNBLOCKED_BUNDLE -> {
                builder.triggersUnblockedBundle = implementation.triggersUnblocked(
                    request.triggersUnblockedBundle
                )
            }
            ApiObjects.Request.BundleCase.SCANNER_CONFIGURATION_CHANGE_BUNDLE -> {
                builder.scannerConfigurationChangeBundle =
                    implementation.scannerConfigurationChange(
                        request.scannerConfigurationChangeBundle
                    )
            }
            ApiObjects.Request.BundleCase.SCREEN_EVENT_BUNDLE -> {
                builder.screenEventBundle = implementation.onScreenEvent(
                    request.screenEventBundle
                )
            }
            else -> throw BadTypeException(
                request.bundleCase
            )
        }
        // Reached only after a branch has set a bundle, because the else branch throws first.
        return builder.build()
    }
}
