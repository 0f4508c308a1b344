package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so every direct subtype lives in this module and a when over PgScreenView can be
 * exhaustive; nested interfaces like TemplateV2 stay open to further implementations.
 */
sealed interface PgScreenView {

    // Marker for all views used in the v2 templates
    interface TemplateV2 : PgScreenView, IReferable {

        interface WorkflowView : TemplateV2 {

            /**
             * Four fields: One field on top, two in the middle, and one at the bottom.
             */
            data class PgWork4T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) :
                WorkflowView,
                IWithScreenHeader

            /**
             * Four fields: Two fields on top, one in the middle, and one at the bottom.
             */
            data class PgWork4T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) :
                WorkflowView,
                IWithScreenHeader
        }
    }
}
