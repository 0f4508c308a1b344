/*
 * Listener notified, with no arguments, when PG triggers become unblocked.
 */
package de.valtalor.sdk.button

interface IPgTriggersUnblockedOutput {
	fun onPgTriggersUnblocked()
}
