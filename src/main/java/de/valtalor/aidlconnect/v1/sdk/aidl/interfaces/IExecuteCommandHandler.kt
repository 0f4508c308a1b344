/*
 * Declares a handler that turns one request into one response.
 */
package de.valtalor.aidlconnect.v1.sdk.aidl.interfaces

import de.valtalor.aidlconnect.v1.proto.ApiObjects

interface IExecuteCommandHandler {
	fun handleCommand(request: ApiObjects.Request): ApiObjects.Response
}
