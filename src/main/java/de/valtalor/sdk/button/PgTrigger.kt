/*
 * Pairs a button with a gesture, defaulting to the main button's single click, and converts each
 * predefined trigger into such a pair.
 */
package de.valtalor.sdk.button

data class PgTrigger(
	val button: PgButton = PgButton.MainPgButton,
	val gesture: PgGesture = PgGesture.SINGLE_CLICK
)

/**
 * This extension converts [PredefinedPgTrigger] to the low level [PgTrigger].
 *
 * @see [PredefinedPgTrigger]
 */
fun PredefinedPgTrigger.convertToPgTrigger(): PgTrigger {
    /**
     * As a when expression with no else, this compiles only while these branches cover every
     * PredefinedPgTrigger subtype. DefaultPgTrigger yields the same value as PgTrigger() with its
     * defaults.
     */
    return when (this) {
        is PredefinedPgTrigger.DefaultPgTrigger ->
            PgTrigger(PgButton.MainPgButton, PgGesture.SINGLE_CLICK)
        is PredefinedPgTrigger.DoubleClickMainPgTrigger ->
            PgTrigger(PgButton.MainPgButton, PgGesture.DOUBLE_CLICK)
        is PredefinedPgTrigger.TripleClickMainPgTrigger ->
            PgTrigger(PgButton.MainPgButton, PgGesture.TRIPLE_CLICK)
    }
}
