/*
 * Pairs a command payload with its parameters, which default to a fresh PgCommandParams.
 */
package de.valtalor.sdk.commands

data class PgCommand<T> @JvmOverloads constructor(val commandData: T, val commandParams: PgCommandParams = PgCommandParams())
