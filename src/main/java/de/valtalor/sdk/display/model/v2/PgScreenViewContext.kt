package de.valtalor.sdk.display.model.v2

/**
 * Sealed interface that represents the context for a screen view.
 * Each subtype provides context-specific data to configure the view.
 *
 * @property referenceId The unique identifier for the screen view that this context applies to.
 */
sealed interface PgScreenViewContext : IReferable{

    /**
     * Represents the context for a workflow screen view, containing a list of component contexts.
     *
     * @property referenceId The unique identifier for the screen view that this context applies to.
     * @property componentContextList A list of [PgScreenComponentContext] objects providing context for each component in the view.
     */
    data class WorkflowViewContext(
        override val referenceId: String,
        val componentContextList: List<PgScreenComponentContext>
    ) : PgScreenViewContext


    /**
     * Represents the context for a list screen view.
     *
     * @property referenceId The unique identifier for the screen view that this context applies to.
     */
    data class ListViewContext(
        override val referenceId: String,
    ) : PgScreenViewContext


    /**
     * Represents the context for a notification screen view.
     *
     * @property referenceId The unique identifier for the screen view that this context applies to.
     */
    data class NotificationViewContext(
        override val referenceId: String,
    ) : PgScreenViewContext
}
