package de.valtalor.sdk.display.model.v2

import de.valtalor.sdk.commands.IPgCommandData
import de.valtalor.sdk.commands.PgCommand
import de.valtalor.sdk.commands.PgCommandParams
import de.valtalor.sdk.display.PgTemplateField
import de.valtalor.sdk.display.RefreshType
import kotlin.DeprecationLevel

/**
 * This class represents the screen data that can be displayed using the
 * [de.valtalor.sdk.display.IPgDisplayController].
 *
 *  @param screenRequest Defines the screen layout.
 */
open class PgScreen private constructor(
    val screenRequest: PgScreenRequest
) : IPgCommandData<PgScreen> {

    /**
     * This class represents a [PgScreenRequest.V2] instance which can be displayed on a
     * [de.valtalor.sdk.device.PgGlove]s display.
     *
     * @param referenceId ID for the screen. Must be unique.
     * @param screenViews Contains a list of all possible screen views.
     * @param initiallyActiveScreenViewId This object specifies which of the supplied screen views
     * is active. If not supplied, the first element of [screenViews] will be used.
     * @param actionButtons Defines the [PgActionButtons] for this screen.
     * @param timer Defines the [PgScreenTimer] for this screen.
     * @param forcedOrientation Defines the screen orientation.
     */
    @JvmOverloads
    constructor(
        referenceId: String,
        vararg screenViews: PgScreenView.TemplateV2.WorkflowView,
        initiallyActiveScreenViewId: String = screenViews.firstOrNull()?.referenceId ?: "",
        actionButtons: PgActionButtons = PgActionButtons(),
        timer: PgScreenTimer = PgScreenTimer.Disabled,
        forcedOrientation: PgScreenOrientation = PgScreenOrientation.DEFAULT
    ) : this(
        PgScreenRequest.V2(
            screenId = referenceId,
            screenViews = screenViews.toList(),
            initiallyActiveScreenViewId = initiallyActiveScreenViewId,
            actionButtons = actionButtons,
            timer = timer,
            forcedOrientation = forcedOrientation
        )
    )

    /**
     * This class represents a [PgScreenRequest.V2] instance which can be displayed on a
     * [de.valtalor.sdk.device.PgGlove]s display.
     *
     * @param referenceId ID for the screen. Must be unique.
     * @param screenViews Contains a list of all possible screen views.
     * @param initiallyActiveScreenViewId This object specifies which of the supplied screen views
     * is active. If not supplied, the first element of [screenViews] will be used.
     * @param actionButtons Defines the [PgActionButtons] for this screen.
     * @param timer Defines the [PgScreenTimer] for this screen.
     * @param forcedOrientation Defines the screen orientation.
     */
    @JvmOverloads
    constructor(
        referenceId: String,
        vararg screenViews: PgScreenView.TemplateV2.ListView,
        initiallyActiveScreenViewId: String = screenViews.firstOrNull()?.referenceId ?: "",
        actionButtons: PgActionButtons = PgActionButtons(),
        timer: PgScreenTimer = PgScreenTimer.Disabled,
        forcedOrientation: PgScreenOrientation = PgScreenOrientation.DEFAULT
    ) : this(
        PgScreenRequest.V2(
            screenId = referenceId,
            screenViews = screenViews.toList(),
            initiallyActiveScreenViewId = initiallyActiveScreenViewId,
            actionButtons = actionButtons,
            timer = timer,
            forcedOrientation = forcedOrientation
        )
    )

    /**
     * This class represents a [PgScreenRequest.V2] instance which can be displayed on a
     * [de.valtalor.sdk.device.PgGlove]s display.
     *
     * @param referenceId ID for the screen. Must be unique.
     * @param screenView The single screen layout to be displayed.
     * @param actionButtons Defines the [PgActionButtons] for this screen.
     * @param timer Defines the [PgScreenTimer] for this screen.
     * @param forcedOrientation Defines the screen orientation.
     */
    @JvmOverloads
    constructor(
        referenceId: String,
        screenView: PgScreenView.TemplateV2,
        actionButtons: PgActionButtons = PgActionButtons(),
        timer: PgScreenTimer = PgScreenTimer.Disabled,
        forcedOrientation: PgScreenOrientation = PgScreenOrientation.DEFAULT
    ) : this(
        PgScreenRequest.V2(
            screenId = referenceId,
            screenViews = listOf(screenView),
            initiallyActiveScreenViewId = screenView.referenceId,
            actionButtons = actionButtons,
            timer = timer,
            forcedOrientation = forcedOrientation
        )
    )

    /**
     * @suppress
     */
    @JvmOverloads
    constructor(
        screenView: PgScreenView.TemplateV1,
        refreshType: RefreshType = RefreshType.DEFAULT,
        durationMs: Int = 0
    ) : this(
        PgScreenRequest.V1(
            templateId = screenView.templateId,
            templateFields = when (screenView) {
                is PgScreenView.TemplateV1.PG1 -> listOf(screenView.templateField)
                is PgScreenView.TemplateV1.PG2 -> listOf(
                    screenView.templateFieldTop,
                    screenView.templateFieldBottom
                )
                is PgScreenView.TemplateV1.PG3 -> listOf(
                    screenView.templateFieldTop,
                    screenView.templateFieldMiddle,
                    screenView.templateFieldBottom
                )
                is PgScreenView.TemplateV1.PG1C -> listOf(screenView.templateField)
                is PgScreenView.TemplateV1.PG2C -> listOf(
                    screenView.templateFieldTop,
                    screenView.templateFieldBottom
                )
                is PgScreenView.TemplateV1.PG1E -> listOf(screenView.templateField)
                is PgScreenView.TemplateV1.PG2E -> listOf(
                    screenView.templateFieldTop,
                    screenView.templateFieldBottom
                )
                is PgScreenView.TemplateV1.PG1I -> listOf(screenView.templateField)
                is PgScreenView.TemplateV1.PG2I -> listOf(
                    screenView.templateFieldTop,
                    screenView.templateFieldBottom
                )
                is PgScreenView.TemplateV1.PG2A -> listOf(
                    screenView.templateFieldTop,
                    screenView.templateFieldBottom
                )
                is PgScreenView.TemplateV1.PG1A -> listOf(screenView.templateField)
            },
            refreshType = refreshType,
            durationMs = durationMs
        )
    )

    /**
     * @suppress
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Use constructor with PgScreenView.TemplateV1 instead."
    )
    /**
     * Converts the iterable to a list, so each V1 request carries its own list of fields rather
     * than the iterable that was passed in. The zero default for durationMs matches the default in
     * the TemplateV1 constructor.
     */
    @JvmOverloads
    constructor(
        templateId: String,
        templateFields: Iterable<PgTemplateField>,
        refreshType: RefreshType = RefreshType.DEFAULT,
        durationMs: Int = 0
    ) : this(
        PgScreenRequest.V1(
            templateId = templateId,
            templateFields = templateFields.toList(),
            refreshType = refreshType,
            durationMs = durationMs
        )
    )

    /**
     * These overrides only forward to the interface defaults. Declaring them here fixes the
     * command type as PgCommand<PgScreen>, so an added subclass of this open class still produces
     * commands typed as PgScreen.
     */
    override fun toCommand(): PgCommand<PgScreen> =
        super.toCommand()

    /**
     * Passes params through unchanged to the interface default, just like the no-argument
     * overload.
     */
    override fun toCommand(params: PgCommandParams): PgCommand<PgScreen> =
        super.toCommand(params)

    /**
     * Written out by hand because this is not a data class. The output reflects only
     * screenRequest, which is the sole state every constructor sets, so two screens built from
     * equal requests print the same.
     */
    override fun toString(): String = "PgScreen(screenRequest=$screenRequest)"
}
