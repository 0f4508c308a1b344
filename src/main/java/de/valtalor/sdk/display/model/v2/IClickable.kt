package de.valtalor.sdk.display.model.v2

/**
 * An element reacting to a physical click action.
 */
interface IClickable : IReferable {
    /**
     * @see PgScreenAction
     */
    val onSingleClick: PgScreenAction
}
