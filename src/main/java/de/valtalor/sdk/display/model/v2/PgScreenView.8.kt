package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so every screen view kind is declared in this file and a when over it can be exhaustive.
 */
sealed interface PgScreenView {

    sealed interface TemplateV2 : PgScreenView, IReferable {

        sealed interface WorkflowView : TemplateV2 {

            /**
             * Workflow template with three stacked left fields and one right field; all four
             * fields are required, while referenceId and titleText come from IReferable and
             * IWithScreenHeader.
             */
            data class PgWork4T6(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader {
                /**
                 * Secondary constructors let Java callers, which cannot use Kotlin default
                 * arguments, omit referenceId and titleText; both then fall back to the empty
                 * string.
                 */
                constructor(
                    fieldTopLeft: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldBottomLeft: PgScreenComponent.TextField,
                    fieldRight: PgScreenComponent.TextField
                ) : this("", fieldTopLeft, fieldMiddleLeft, fieldBottomLeft, fieldRight, "")

                /**
                 * Keeps titleText empty while setting referenceId, so Java callers get the same
                 * result as Kotlin named arguments would give.
                 */
                constructor(
                    referenceId: String,
                    fieldTopLeft: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldBottomLeft: PgScreenComponent.TextField,
                    fieldRight: PgScreenComponent.TextField
                ) : this(referenceId, fieldTopLeft, fieldMiddleLeft, fieldBottomLeft, fieldRight, "")
            }

            /**
             * Workflow template with one top field over two rows of left/right pairs, five
             * required fields in all.
             */
            data class PgWork5T1(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader {
                /**
                 * Java-facing overload: referenceId and titleText become empty strings, matching
                 * the primary constructor's defaults.
                 */
                constructor(
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    fieldBottomLeft: PgScreenComponent.TextField,
                    fieldBottomRight: PgScreenComponent.TextField
                ) : this("", fieldTop, fieldMiddleLeft, fieldMiddleRight, fieldBottomLeft, fieldBottomRight, "")

                constructor(
                    referenceId: String,
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    fieldBottomLeft: PgScreenComponent.TextField,
                    fieldBottomRight: PgScreenComponent.TextField
                ) : this(referenceId, fieldTop, fieldMiddleLeft, fieldMiddleRight, fieldBottomLeft, fieldBottomRight, "")
            }

        }
    }
}
