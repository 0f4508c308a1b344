package de.valtalor.sdk

/**
 * errorCode is a plain Int, so codes not listed below are still accepted.
 */
data class PgError @JvmOverloads constructor(val errorCode: Int, val message: String? = null) {

	companion object {
		/**
		 * Code 1 is not defined; it prints as OTHER_ERROR, like any unknown code.
		 */
		const val OTHER_ERROR = 0
		const val TIMEOUT = 2
		const val INVALID_ARGUMENT = 3
		/**
		 * Device is busy.
		 */
		const val DEVICE_BUSY = 4

		/**
		 * Feature is not supported.
		 */
		const val NOT_SUPPORTED = 5
		const val NO_LICENSE = 6
		const val NOT_CONNECTED_TO_DEVICE = 7
		const val NOT_CONNECTED_TO_APP = 8

		/**
		 * The command queue limit is reached.
		 */
		const val COMMAND_QUEUE_LIMIT_REACHED = 9

		/**
		 * A command was canceled because it was replaced in the command queue.
		 */
		const val CANCELED_BY_COMMAND_QUEUE_REPLACE = 10

		/**
		 * The PG App version is not supported by the SDK, or there's no PG App installed at all.
		 */
		const val NO_OR_UNSUPPORTED_APP_VERSION = 11
	}

	/**
	 * Unknown codes print as OTHER_ERROR, and a null or blank message is dropped, e.g. PgError(3,
	 * "x") prints "INVALID_ARGUMENT: x" and PgError(42) prints "OTHER_ERROR".
	 */
	override fun toString(): String {
		return when (errorCode) {
			OTHER_ERROR -> "OTHER_ERROR"
			TIMEOUT -> "TIMEOUT"
			INVALID_ARGUMENT -> "INVALID_ARGUMENT"
			DEVICE_BUSY -> "DEVICE_BUSY"
			NOT_SUPPORTED -> "NOT_SUPPORTED"
			NO_LICENSE -> "NO_LICENSE"
			NOT_CONNECTED_TO_DEVICE -> "NOT_CONNECTED_TO_DEVICE"
			NOT_CONNECTED_TO_APP -> "NOT_CONNECTED_TO_APP"
			COMMAND_QUEUE_LIMIT_REACHED -> "COMMAND_QUEUE_LIMIT_REACHED"
			CANCELED_BY_COMMAND_QUEUE_REPLACE -> "CANCELED_BY_COMMAND_QUEUE_REPLACE"
			NO_OR_UNSUPPORTED_APP_VERSION -> "NO_OR_UNSUPPORTED_APP_VERSION"
			else -> "OTHER_ERROR"
		} + if (message.isNullOrBlank()) "" else ": $message"
	}
}
