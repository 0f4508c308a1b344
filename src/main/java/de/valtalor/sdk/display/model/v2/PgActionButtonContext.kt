package de.valtalor.sdk.display.model.v2

/**
 * Action execution context for a physical button to be used to determine what to do
 * when a button is pressed
 *
 * @property referenceId reference id of the action
 * @property buttonId id of the button
 */
data class PgActionButtonContext(
    override val referenceId: String,
    val buttonId: Int
): IReferable
