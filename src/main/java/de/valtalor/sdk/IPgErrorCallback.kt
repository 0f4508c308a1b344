/*
 * Base callback receiving failures as a PgError; IBlockPgTriggersCallback extends it.
 */
package de.valtalor.sdk

interface IPgErrorCallback {
	fun onError(error: PgError)
}
