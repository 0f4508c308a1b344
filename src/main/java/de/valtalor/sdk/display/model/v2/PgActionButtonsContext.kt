package de.valtalor.sdk.display.model.v2

/**
 * List of action button action execution contexts
 *
 * @property actionButtonContextList list of action button action execution contexts
 */
data class PgActionButtonsContext(
    val actionButtonContextList: List<PgActionButtonContext>
)
