package de.valtalor.sdk.button

/**
 * With no arguments this is a single click on the main button.
 */
data class PgTrigger(
	val button: PgButton = PgButton.MainPgButton,
	val gesture: PgGesture = PgGesture.SINGLE_CLICK
)
