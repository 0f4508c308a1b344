package de.valtalor.sdk.display.model.v2

sealed interface PgScreenView {

    /**
     * [PgScreenView] template used for creating different display layouts. It can contain
     * [PgScreenComponent.TextField] and [PgScreenComponent.Button] fields.
     * These fields are arranged based on the given layout (e.g. [WorkflowView.PgWork3Btn1T3]).
     */
    interface TemplateV2 : PgScreenView, IReferable {

        /**
         * [PgScreenView] template used to create workflow layouts. These layouts are made of
         * [PgScreenComponent.Button] and [PgScreenComponent.TextField] components, arranged based on the selected template.
         */

        sealed interface WorkflowView : TemplateV2 {

            /**
             * It contains three [PgScreenComponent.TextField] and one [PgScreenComponent.Button],
             * plus a screen title.
             *
             * @param[referenceId] ID used to reference this component
             * @param[fieldTopLeft] TextField element for the top left field
             * @param[fieldMiddleLeft] TextField element for the middle left field
             * @param[fieldTopRight] TextField element for the top right field
             * @param[button1] first Button element
             * @param[titleText] title shown in the screen header
             */

            data class PgWork3Btn1T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * It contains three [PgScreenComponent.TextField] and two [PgScreenComponent.Button],
             * plus a screen title.
             *
             * @param[referenceId] ID used to reference this component
             * @param[fieldTopLeft] TextField element for the top left field
             * @param[fieldMiddleLeft] TextField element for the middle left field
             * @param[fieldTopRight] TextField element for the top right field
             * @param[button1] first Button element
             * @param[button2] second Button element
             * @param[titleText] title shown in the screen header
             */

            data class PgWork3Btn2T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

        }
    }
}
