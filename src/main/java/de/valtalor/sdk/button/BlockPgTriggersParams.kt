package de.valtalor.sdk.button

/**
 * Represents the parameters for commands that block (or unblock) PG App triggers.
 *
 * @property blockTriggers PG App triggers that are supposed to be blocked.
 * @property unblockByTriggers PG App triggers that, when pressed, cause PG App triggers blocked with this command, to become unblocked.
 * @property durationMs The duration of the blocking in milliseconds: <0 = block for infinite time
 * 																				       0 = unblock
 * 																				  >0 = block for the given milliseconds then automatically unblock
 * @property block Block PG App triggers if true; unblock PG App triggers if false.
 */
data class BlockPgTriggersParams(
	val blockTriggers: List<PredefinedPgTrigger>,
	val unblockByTriggers: List<PredefinedPgTrigger>,
	val durationMs: Int,
	val block: Boolean
) {

	/**
	 * @param blockPredefinedPgTrigger PG App trigger that is supposed to be blocked. Optional.
	 * @param unblockByPredefinedPgTrigger `Optional`. PG App trigger that, when pressed, will unblock
	 * the [blockPredefinedPgTrigger] PG Trigger. If [blockPredefinedPgTrigger] PG Trigger is specified, this
	 * parameter defaults to [PredefinedPgTrigger.DoubleClickMainPgTrigger]
	 */
	@Deprecated("Use primary constructor for more flexible options.")
	@JvmOverloads
	constructor(
		blockPredefinedPgTrigger: PredefinedPgTrigger?,
		unblockByPredefinedPgTrigger: PredefinedPgTrigger? =
			blockPredefinedPgTrigger?.let { PredefinedPgTrigger.DoubleClickMainPgTrigger }
	) : this(
		blockPredefinedPgTrigger?.let { listOf(it) } ?: listOf(),
		unblockByPredefinedPgTrigger?.let { listOf(it) } ?: listOf(),
		durationMs = if (blockPredefinedPgTrigger != null) -1 else 0,
		block = blockPredefinedPgTrigger != null
	)

}
