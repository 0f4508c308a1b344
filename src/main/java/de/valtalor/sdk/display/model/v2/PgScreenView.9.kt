package de.valtalor.sdk.display.model.v2

import de.valtalor.sdk.display.model.v2.PgScreenComponent.TextField

/**
 * Sealed, so every screen view is declared in this file and a `when` over PgScreenView can be
 * exhaustive without an else branch.
 */
sealed interface PgScreenView {
    sealed interface TemplateV2 : PgScreenView, IReferable {
        sealed interface WorkflowView : TemplateV2 {
            data class PgWork5T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: TextField,
                val fieldTopRight: TextField,
                val fieldMiddle: TextField,
                val fieldBottomLeft: TextField,
                val fieldBottomRight: TextField,
                override val titleText: String = ""
            ) : WorkflowView,
                IWithScreenHeader
            /**
             * Same five fields as PgWork5T2, rearranged into two middle fields and one bottom
             * field.
             */
            data class PgWork5T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: TextField,
                val fieldTopRight: TextField,
                val fieldMiddleLeft: TextField,
                val fieldMiddleRight: TextField,
                val fieldBottom: TextField,
                override val titleText: String = ""
            ) : WorkflowView,
                IWithScreenHeader
        }
    }
}
