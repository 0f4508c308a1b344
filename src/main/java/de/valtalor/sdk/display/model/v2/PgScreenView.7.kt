package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so a `when` over screen views can be exhaustive; every implementation must live in this
 * module.
 */
sealed interface PgScreenView {

    sealed interface TemplateV2 : PgScreenView, IReferable {

        sealed interface WorkflowView : TemplateV2 {

            data class PgWork4T4 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * Same shape as PgWork4T4, but four corner fields replace the middle-left and
             * full-width bottom fields.
             */
            data class PgWork4T5 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader
        }
    }

}
