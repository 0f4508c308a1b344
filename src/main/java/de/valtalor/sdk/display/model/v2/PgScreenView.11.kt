package de.valtalor.sdk.display.model.v2

/**
 * Screen models are nested as PgScreenView > TemplateV2 > WorkflowView, so a single PgScreenView
 * parameter accepts any of these templates.
 */
interface PgScreenView {
    interface TemplateV2 : PgScreenView, IReferable {
        interface WorkflowView : TemplateV2 {
            data class PgWork1Btn2T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * This class has the same fields as PgWork1Btn2T1, so only its type tells the two
             * templates apart.
             */
            data class PgWork1Btn2T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            data class PgWork1Btn1T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader
        }
    }
}
