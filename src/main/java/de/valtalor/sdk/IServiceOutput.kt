package de.valtalor.sdk

/**
 * The interface for listening to the events that occur when connection to the PG App service changes.
 */
interface IServiceOutput {
	/**
	 * The event occurring after the API connection with the PG App service is established.
	 */
	fun onServiceConnected()

	/**
	 * The event occurring when the API connection with the PG App service is broken.
	 */
	fun onServiceDisconnected()
}
