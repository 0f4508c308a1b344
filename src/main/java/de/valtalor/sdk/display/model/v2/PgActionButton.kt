package de.valtalor.sdk.display.model.v2

/**
 * Configuration of an action button including indicator settings.
 */
sealed interface PgActionButton {

    /**
     * The button is not assigned to an action
     */
    object Unassigned : PgActionButton

    /**
     * The button is assigned to an action
     * @property referenceId reference id of the action
     * @property indicatorAppearance indicator appearance of the button
     * @property onSingleClick action to be taken on click of the button
     */
    data class Assigned(
        override val referenceId: String,
        val indicatorAppearance: IndicatorAppearance,
        override val onSingleClick: PgScreenAction
    ) : PgActionButton, IClickable {
        /**
         * Shorthand for the primary constructor that builds the IndicatorAppearance from a label
         * text and a color. Both forms end up with equal data-class values for the same inputs.
         */
        constructor(
            referenceId: String,
            indicatorLabelText: String,
            indicatorColor: IndicatorColor,
            onSingleClick: PgScreenAction
        ) : this(
            referenceId,
            IndicatorAppearance(indicatorLabelText, indicatorColor),
            onSingleClick
        )
    }

    /**
     * Color of the button indicator
     */
    sealed interface IndicatorColor {

        /**
         * The six colors are singleton objects, so when-expressions over IndicatorColor can be
         * exhaustive without an else branch.
         */
        object Green : IndicatorColor

        object Red : IndicatorColor

        object Yellow : IndicatorColor

        object Blue : IndicatorColor

        object Orange : IndicatorColor

        object Cyan : IndicatorColor
    }

    /**
     * Label text and color shown on a button's indicator. Assigned keeps them together as one
     * value, so changing either means copying the whole appearance.
     */
    data class IndicatorAppearance(
        val text: String,
        val indicatorColor: IndicatorColor
    )
}
