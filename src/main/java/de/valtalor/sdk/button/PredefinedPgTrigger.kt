package de.valtalor.sdk.button

/**
 * Each trigger is a stateless singleton object; all three target the main button and differ only
 * in click count.
 */
@Suppress("SealedClassExposedApi")
sealed class PredefinedPgTrigger {
    /**
     * Main Pg button. Gesture is single click.
     */
    object DefaultPgTrigger : PredefinedPgTrigger()

    /**
     * Main Pg button. Gesture is double click.
     */
    object DoubleClickMainPgTrigger : PredefinedPgTrigger()

    /**
     * Main Pg button. Gesture is triple click.
     */
    object TripleClickMainPgTrigger : PredefinedPgTrigger()
}
