package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so when-expressions over screen views must handle every nested template type.
 */
sealed interface PgScreenView {

    sealed interface TemplateV2 : PgScreenView, IReferable {
        sealed interface WorkflowView : TemplateV2 {

            /**
             * Workflow screen with three text fields and one button; referenceId comes from
             * IReferable and titleText from IWithScreenHeader, both defaulting to empty.
             */
            data class PgWork3Btn1T1(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader {
                /**
                 * Secondary constructors let Java callers, which do not see Kotlin default
                 * arguments, build the view without passing referenceId or titleText; both then
                 * default to the empty string.
                 */
                constructor(
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    button1: PgScreenComponent.Button,
                ) : this(
                    fieldTop = fieldTop,
                    fieldMiddleLeft = fieldMiddleLeft,
                    fieldMiddleRight = fieldMiddleRight,
                    button1 = button1,
                    titleText = ""
                )

                /**
                 * Same purpose for callers that set referenceId but no header title; titleText is
                 * empty.
                 */
                constructor(
                    referenceId: String,
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    button1: PgScreenComponent.Button,
                ) : this(
                    referenceId = referenceId,
                    fieldTop = fieldTop,
                    fieldMiddleLeft = fieldMiddleLeft,
                    fieldMiddleRight = fieldMiddleRight,
                    button1 = button1,
                    titleText = ""
                )
            }

            /**
             * Same layout as PgWork3Btn1T1 with a second button; as a data class, equality and
             * copy cover every field including referenceId and titleText.
             */
            data class PgWork3Btn2T1(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddleLeft: PgScreenComponent.TextField,
                val fieldMiddleRight: PgScreenComponent.TextField,
                val button1: PgScreenComponent.Button,
                val button2: PgScreenComponent.Button,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader {

                /**
                 * Signature differs from the primary only by dropping referenceId and titleText,
                 * so it does not clash with it; both omitted values become the empty string.
                 */
                constructor(
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    button1: PgScreenComponent.Button,
                    button2: PgScreenComponent.Button,
                ) : this(
                    fieldTop = fieldTop,
                    fieldMiddleLeft = fieldMiddleLeft,
                    fieldMiddleRight = fieldMiddleRight,
                    button1 = button1,
                    button2 = button2,
                    titleText = ""
                )

                /**
                 * Passing referenceId without titleText leaves the header title empty, matching
                 * the primary's default.
                 */
                constructor(
                    referenceId: String,
                    fieldTop: PgScreenComponent.TextField,
                    fieldMiddleLeft: PgScreenComponent.TextField,
                    fieldMiddleRight: PgScreenComponent.TextField,
                    button1: PgScreenComponent.Button,
                    button2: PgScreenComponent.Button,
                ) : this(
                    referenceId = referenceId,
                    fieldTop = fieldTop,
                    fieldMiddleLeft = fieldMiddleLeft,
                    fieldMiddleRight = fieldMiddleRight,
                    button1 = button1,
                    button2 = button2,
                    titleText = ""
                )
            }

        }
    }
}
