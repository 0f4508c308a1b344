package de.valtalor.sdk.display.model.v2

import de.valtalor.sdk.display.model.v2.PgScreenComponent.Button
import de.valtalor.sdk.display.model.v2.PgScreenComponent.TextField

sealed interface PgScreenView {
    /**
     * Represents a referable view of the second template generation.
     */
    sealed interface TemplateV2 : PgScreenView, IReferable {
        /**
         * Represents a workflow-centric view, providing different layout options.
         */
        sealed interface WorkflowView : TemplateV2 {
            /**
             * A workflow view with four text fields and one button.
             *
             * @property referenceId Optional identifier for referencing this component.
             * @property fieldTopLeft The top-left text field.
             * @property fieldTopRight The top-right text field.
             * @property fieldMiddleLeft The middle-left text field.
             * @property fieldMiddleRight The middle-right text field.
             * @property button1 The action button.
             * @property titleText Optional title text for the screen header.
             */
            data class PgWork4Btn1T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: TextField,
                val fieldTopRight: TextField,
                val fieldMiddleLeft: TextField,
                val fieldMiddleRight: TextField,
                val button1: Button,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * A workflow view with four text fields and two buttons.
             *
             * @property referenceId Optional identifier for referencing this component.
             * @property fieldTopLeft The top-left text field.
             * @property fieldTopRight The top-right text field.
             * @property fieldMiddleLeft The middle-left text field.
             * @property fieldMiddleRight The middle-right text field.
             * @property button1 The first action button.
             * @property button2 The second action button.
             * @property titleText Optional title text for the screen header.
             */
            data class PgWork4Btn2T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: TextField,
                val fieldTopRight: TextField,
                val fieldMiddleLeft: TextField,
                val fieldMiddleRight: TextField,
                val button1: Button,
                val button2: Button,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader
        }
    }
}
