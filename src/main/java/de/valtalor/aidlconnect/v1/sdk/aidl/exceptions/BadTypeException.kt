/*
 * Signals a request or response whose bundle case is not one expected, with the case and its side
 * (request or response) in the message.
 */
package de.valtalor.aidlconnect.v1.sdk.aidl.exceptions

import de.valtalor.aidlconnect.v1.proto.ApiObjects

class BadTypeException : RuntimeException {
	constructor(bundleCase: ApiObjects.Request.BundleCase) : super("Bad request type: $bundleCase")
	constructor(bundleCase: ApiObjects.Response.BundleCase) : super("Bad response type: $bundleCase")
}
