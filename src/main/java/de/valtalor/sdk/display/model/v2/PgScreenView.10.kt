package de.valtalor.sdk.display.model.v2

/**
 * The definition of various predefined screen views with defined layouts.
 * They are supposed be used by screen definition.
 *
 * @suppress
 */
sealed interface PgScreenView {
    /**
     * An interface that defines a screen view template
     * with pre-defined screen components placement on the display area.
     */
    sealed interface TemplateV2 : PgScreenView, IReferable {

        /**
         * Workflow views.
         *
         * @suppress
         */
        sealed interface WorkflowView : TemplateV2 {
            /**
             * This screen view represents a screen with 5 text fields arranged in 4 lines of text.
             * The topLeft field is aligned to the left and is 2/3 of the width.
             * The topRight field is aligned to the right and is 1/3 of the width.
             * The middleLeft field is aligned to the left and is full width.
             * The bottomLeft field is aligned to the left and is 2/3 of the width.
             * The bottomRight field is aligned to the right and is 1/3 of the width.
             * The topLeft and topRight fields are in the same line,
             * followed by the middle one in the separate one line,
             * and the bottomLeft and bottomRight fields are in the same line.
             *
             * @suppress
             */
            data class PgWork5T4 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * This screen view represents a screen with 6 text fields arranged in 3 lines of text.
             * The topLeft field is aligned to the left and is 2/3 of the width.
             * The topRight field is aligned to the right and is 1/3 of the width.
             * The middleLeft field is aligned to the left and is 2/3 of the width
             * The middleRight field is aligned to the right and is 1/3 of the width.
             * The bottomLeft field is aligned to the left and is 2/3 of the width.
             * The bottomRight field is aligned to the right and is 1/3 of the width.
             * The topLeft and topRight fields are in the same line,
             * the same is true for middle and bottom fields.
             *
             * @suppress
             */
            data class PgWork6T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader
        }
    }

    /**
     * A default screen view can be used to display the default system screen views:
     * the first scan screen, scan screen and success/error/warning screens.
     *
     * If header text of this view is not empty the title component will be displayed in the header section.
     * If body text of this view is not empty the body component will be displayed in the body section.
     * If footer text is not empty the footer component will be displayed in the footer section.
     *
     * @property headerText is the text contained in the header component. It can be empty.
     * @property headerStyle is the style of the header component.
     * @property headerIsScrollable is the flag to make header component either scrollable (true) or shown fully (false).
     * @property bodyText is the text contained in the body component. It can be empty.
     * @property bodyStyle is the style of the body component.
     * @property bodyIsScrollable is the flag to make body component either scrollable (true) or shown fully (false).
     * @property footerText is the text contained in the footer component. It can be empty.
     * @property footerStyle is the style of the footer component.
     * @property footerIsScrollable is the flag to make footer component either scrollable (true) or shown fully (false).
     * @property iconId is the icon id of one of the predefined system icons that is displayed on the right.
     * @property playSound controls if playing a sound is desired.
     * @property toneId if playing a sound is desired, defines which tone should be used.
     * @property toneRepeat if playing a sound is desired, defines the number of repetitions for the sound to be played.
     * @property vibrate controls if vibration of the device is desired.
     *
     * @suppress
     */
    data class DefaultScreenView(
        override val referenceId: String = "",
        val headerText: String = "",
        val headerStyle: PgTextStyle,
        val headerIsScrollable: Boolean = false,
        val bodyText: String = "",
        val bodyStyle: PgTextStyle,
        val bodyIsScrollable: Boolean = false,
        val footerText: String = "",
        val footerStyle: PgTextStyle,
        val footerIsScrollable: Boolean = false,
        val iconId: Int = 0,
        val playSound: Boolean = false,
        val toneId: Int = 0,
        val toneRepeat: Int = 1,
        val vibrate: Boolean = false,
        val isFooterFixed: Boolean
    ) : TemplateV2
}
