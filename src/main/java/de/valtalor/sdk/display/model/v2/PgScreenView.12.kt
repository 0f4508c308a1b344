package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so a when over screen views can be exhaustive without an else branch. Adding a template
 * forces every such when to handle it.
 */
sealed interface PgScreenView {

    sealed interface TemplateV2 : PgScreenView, IReferable {

        sealed interface WorkflowView : PgScreenView.TemplateV2 {
            data class PgWork2Btn1T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : PgScreenView.TemplateV2.WorkflowView, IWithScreenHeader

            data class PgWork2Btn2T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : PgScreenView.TemplateV2.WorkflowView, IWithScreenHeader

            /**
             * Same arity as PgWork2Btn2T1, but the two text fields sit side by side instead of
             * stacked.
             */
            data class PgWork2Btn2T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : PgScreenView.TemplateV2.WorkflowView, IWithScreenHeader
        }
    }
}
