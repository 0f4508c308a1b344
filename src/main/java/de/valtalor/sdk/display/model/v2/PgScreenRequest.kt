package de.valtalor.sdk.display.model.v2

import de.valtalor.sdk.display.PgTemplateField
import de.valtalor.sdk.display.RefreshType

/**
 * A sealed interface representing a request to display a screen on the device.
 * This class is used for both template-based and custom view-based screen requests.
 */
sealed interface PgScreenRequest {

    /**
     * Represents a template-based screen request.
     *
     * @property templateId The identifier of the template to display.
     * @property templateFields The list of fields to be used for template placeholders.
     * @constructor Creates a [V1] instance to request a screen for a given [templateId]
     * @param templateId The identifier of the template that should be displayed
     * @param templateFields List of template fields
     * @param refreshType Display refresh mode to use
     * @param durationMs Display mode time for this template
     */
    data class V1(
        val templateId: String,
        val templateFields: List<PgTemplateField>,
        val refreshType: RefreshType = RefreshType.DEFAULT,
        val durationMs: Int = 0
    ) : PgScreenRequest

    /**
     * Represents a custom view-based screen request.
     *
     * @property screenId The ID of the screen.
     * @property screenViews The list of screen views to display.
     * @property initiallyActiveScreenViewId The ID of the initially active screen view. Defaults to the first screen view's ID.
     * @property actionButtons The action buttons to display on the screen.
     * @property timer The timer configuration for the screen.
     * @property forcedOrientation The forced orientation for the screen.
     */
    data class V2(
        val screenId: String,
        val screenViews: List<PgScreenView.TemplateV2>,
        val initiallyActiveScreenViewId: String = screenViews.firstOrNull()?.referenceId ?: "",
        val actionButtons: PgActionButtons = PgActionButtons(),
        val timer: PgScreenTimer = PgScreenTimer.Disabled,
        val forcedOrientation: PgScreenOrientation = PgScreenOrientation.DEFAULT,
    ) : PgScreenRequest
}
