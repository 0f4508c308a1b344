package de.valtalor.sdk.button

import de.valtalor.sdk.IPgErrorCallback

/**
 * The interface for being notified about the progress of a [de.valtalor.sdk.button.BlockPgTriggersParams] command.
 */
interface IBlockPgTriggersCallback : IPgErrorCallback {
	/**
	 * Called once the block or unblock command is accepted; failures come through onError instead.
	 */
	fun onBlockTriggersCommandSuccess()
}
