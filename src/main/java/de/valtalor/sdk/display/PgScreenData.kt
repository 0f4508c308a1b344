package de.valtalor.sdk.display

import de.valtalor.sdk.display.model.v2.PgScreen

/**
 * Information to be displayed on the PG Display
 *
 * @param templateId the template in which the information should be displayed
 * @param templateFields the list of field values
 * @param refreshType the way in which the display should be refreshed
 * @param durationMs the display duration in milliseconds
 */
@Deprecated(message = "Deprecated in 1.10.0. Use PgScreen instead.", level = DeprecationLevel.WARNING)
public data class PgScreenData @JvmOverloads constructor(
    val templateId: String,
    val templateFields: Iterable<PgTemplateField>,
    val refreshType: RefreshType = RefreshType.DEFAULT,
    val durationMs: Int = 0
) : PgScreen(
    templateId = templateId,
    templateFields = templateFields,
    refreshType = refreshType,
    durationMs = durationMs
) {
    /**
     * Array overload for Java callers; the array is turned into a list, so later changes to the
     * array do not reach this object. Defaults match the primary constructor: DEFAULT refresh and
     * durationMs 0.
     */
    @JvmOverloads
    public constructor(
        templateId: String,
        templateFields: Array<PgTemplateField>,
        refreshType: RefreshType = RefreshType.DEFAULT,
        durationMs: Int = 0
    ) : this(templateId, templateFields.toList(), refreshType, durationMs)
}
