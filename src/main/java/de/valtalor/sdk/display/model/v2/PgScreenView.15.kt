package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so every screen type is one of the nested classes and a `when` over a PgScreenView can
 * be exhaustive without an else branch.
 */
sealed interface PgScreenView {

    /**
     * Use camera screen: on launch it will show camera preview
     *
     * @param targetTemplate To which template the camera will transition to once the result is
     * received
     */
    data class PgOpenCameraView(val targetTemplate: TemplateType) : PgScreenView_V1 {

        /**
         * Runs on every construction, copy() included, so a view that would reopen the camera
         * after its result cannot exist.
         */
        init {
            // require throws IllegalArgumentException, so passing OpenCamera fails at construction
            // rather than when the screen is shown.
            require(targetTemplate != TemplateType.OpenCamera) { "Cannot transition back to OpenCamera" }
        }
    }

    /**
     * Screen with close button used for showing camera
     */
    object PgCameraClose : PgScreenView_V1

    /**
     * Templates V2 available on the device
     */
    sealed interface TemplateV2 : PgScreenView, IReferable {


        sealed interface WorkflowView : TemplateV2 {

            /**
             * Screen with two texts, two buttons and text field
             *
             * @param titleText Sets the text in the header of the display
             * @param fieldTopLeft Left text field
             * @param fieldTopRight Right text field
             * @param fieldMiddle Middle text field
             * @param button1 Left button
             * @param button2 Right button
             */
            data class PgWork3Btn2T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView,
                IWithScreenHeader

            /**
             * Screen with two texts, one button and one text field
             *
             * @param titleText Sets the text in the header of the display
             * @param fieldTopLeft Left text field
             * @param fieldTopRight Right text field
             * @param fieldMiddle Middle text field
             * @param button1 Button
             */
            data class PgWork3Btn1T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader
        }

    }
}
