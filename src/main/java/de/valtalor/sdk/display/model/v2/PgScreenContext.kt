package de.valtalor.sdk.display.model.v2

/**
 * A class for describing the context of a workflow screen which provides a set of utility methods to extract
 * information about the screen and its components.
 *
 * @property screenId The ID of the screen.
 * @property activeScreenViewId The ID of the active screen view inside the workflow screen which this context originated
 * from.
 * @property screenViewContextList The list of screen views with their context.
 * @property actionButtonsContext The context of the action buttons.
 */
data class PgScreenContext(
    val screenId: String,
    val activeScreenViewId: String,
    val screenViewContextList: List<PgScreenViewContext>,
    val actionButtonsContext: PgActionButtonsContext
) {
    /**
     * Extracts the content of a text field by its reference ID in a specific screen view with the given reference ID.
     *
     * @param screenViewReferenceId The reference ID of the screen view where the text field is located.
     * @param textFieldReferenceId The reference ID of the text field whose content is to be extracted.
     * @return The content of the text field if found, otherwise `null`.
     */
    fun extractTextFieldContent(screenViewReferenceId: String, textFieldReferenceId: String): String? {
        // Only the first screen view with a matching reference ID is used. If that view has no
        // such text field, the result is null even when a later view with the same ID would have
        // one.
        val screenViewContext = screenViewContextList.find { it.referenceId == screenViewReferenceId } ?: return null
        // A missing screen view and a missing text field both give null, so callers can't tell the
        // two apart.
        return extractTextFieldContent(screenViewContext, textFieldReferenceId)
    }

    /**
     * Extracts the content of a text field by its reference ID from any screen view context.
     *
     * @param textFieldReferenceId The reference ID of the text field whose content is to be extracted.
     * @return The content of the text field if found, otherwise `null`.
     */
    fun extractTextFieldContent(textFieldReferenceId: String): String? {
        // Screen views are searched in list order and the first non-null content wins, so a text
        // field reference ID that is reused across views resolves to the earliest view that holds
        // it.
        return screenViewContextList.firstNotNullOfOrNull {
            extractTextFieldContent(it, textFieldReferenceId)
        }
    }

    /**
     * Extracts the content of a text field based on its reference ID from a given screen view context.
     *
     * @param screenViewContext The screen view context from which the text field content is to be extracted.
     * @param textFieldReferenceId The reference ID of the text field whose content is to be extracted.
     * @return The content of the text field if found, otherwise `null`.
     */
    private fun extractTextFieldContent(
        screenViewContext: PgScreenViewContext,
        textFieldReferenceId: String
    ): String? = when (screenViewContext) {
        is PgScreenViewContext.WorkflowViewContext -> screenViewContext.componentContextList
            .find { it.referenceId == textFieldReferenceId }
            ?.let {
                (it as? PgScreenComponentContext.TextFieldContext)?.contentText
            }

        is PgScreenViewContext.ListViewContext -> null
        is PgScreenViewContext.NotificationViewContext -> null
    }
}
