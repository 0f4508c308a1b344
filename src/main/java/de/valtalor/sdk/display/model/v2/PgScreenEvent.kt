/*
 * Models three kinds of screen event as a closed set, each carrying the screen context it happened
 * in.
 */
package de.valtalor.sdk.display.model.v2

/**
 * The private constructor limits subclasses to the nested ones, so `when` over an event can be
 * exhaustive.
 */
sealed class PgScreenEvent private constructor(
  open val screenContext: PgScreenContext
) {
  data class ScreenComponentClicked(
    val componentId: String,
    override val screenContext: PgScreenContext
  ) : PgScreenEvent(screenContext)

  data class ScreenTimerExpired(
    override val screenContext: PgScreenContext
  ) : PgScreenEvent(screenContext)

  data class ScreenDataUpdated(
    val componentId: String,
    override val screenContext: PgScreenContext
  ) : PgScreenEvent(screenContext)
}
