/*
 * Component snapshots keyed by reference ID, which PgScreenContext searches to read text fields.
 */
package de.valtalor.sdk.display.model.v2

sealed interface PgScreenComponentContext : IReferable {
    /**
     * Only this context holds text, so a lookup that matches a button yields null.
     */
    data class TextFieldContext(
        override val referenceId: String,
        val contentText: String
    ) : PgScreenComponentContext

    data class ButtonContext(override val referenceId: String) : PgScreenComponentContext
}
