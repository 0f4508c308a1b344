package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so every screen view is declared in this module and a `when` over it can be exhaustive
 * without an else branch.
 */
sealed interface PgScreenView {

    /**
     * Each V2 template carries a referenceId through IReferable; the templates below default it to
     * an empty string when it is not given.
     */
    sealed interface TemplateV2 : PgScreenView, IReferable {

        /**
         * Workflow templates nest under TemplateV2, so a `when` can branch on WorkflowView and
         * cover every template here as one case.
         */
        sealed interface WorkflowView : TemplateV2 {

            /**
             * ### PgWork3T5
             *
             * Workflow 3 template 5: a 3-field view with a header, two fields side by side
             * on top and one field at the bottom.
             *
             * **Layout:**
             * ```
             * ┌────────────────────────────────────┐
             * │ Header                             │
             * ├────────────────────┬───────────────┤
             * │  fieldTopLeft      │ fieldTopRight │
             * ├────────────────────┴───────────────┤
             * │  fieldBottom                       │
             * └────────────────────────────────────┘
             * ```
             */
            data class PgWork3T5 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * ### PgWork3T6
             *
             * Workflow 3 template 6: a 3-field view with a header, a top-left field,
             * a top-right field and a bottom field.
             */
            data class PgWork3T6 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTopLeft: PgScreenComponent.TextField,
                val fieldTopRight: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * ### PgWork4T1
             *
             * Workflow 4 template 1: a 4-field view with a header, a top field,
             * a middle field and a bottom row split into a left and a right field.
             *
             * **Layout:**
             * ```
             * ┌────────────────────────────────┐
             * │ Header                         │
             * ├────────────────────────────────┤
             * │  fieldTop                      │
             * ├────────────────────────────────┤
             * │  fieldMiddle                   │
             * ├─────────────────┬──────────────┤
             * │  fieldBottomLeft│ fieldBotRight│
             * └─────────────────┴──────────────┘
             * ```
             */
            data class PgWork4T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldMiddle: PgScreenComponent.TextField,
                val fieldBottomLeft: PgScreenComponent.TextField,
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader
        }

    }

}
