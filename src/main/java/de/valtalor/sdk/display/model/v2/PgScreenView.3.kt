package de.valtalor.sdk.display.model.v2

/**
 * Sealed, so every screen view is declared in this module, and a `when` over it can be exhaustive
 * without an else branch.
 */
@ExcludeFromDocs
sealed interface PgScreenView {
    val referenceId: String

    /**
     * A template is both a screen view and an IReferable, so code expecting either type can accept
     * it.
     */
    @ExcludeFromDocs
    sealed interface TemplateV2 : PgScreenView, IReferable {
        /**
         * Each workflow screen here also implements IWithScreenHeader, with a titleText that can
         * be omitted. The screens differ only in how many TextField slots they have and how those
         * slots are laid out.
         */
        @ExcludeFromDocs
        sealed interface WorkflowView : TemplateV2 {

            /**
             * Screen contains 2 text fields with a title.
             */
            @ExcludeFromDocs
            data class PgWork2T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * The first (top) field, which may contain component data.
                 */
                val fieldTop: PgScreenComponent.TextField,
                /**
                 * The second (bottom) field, which may contain component data.
                 */
                val fieldBottom: PgScreenComponent.TextField,
                /**
                 * The title text.
                 */
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * Screen contains 2 text fields with a title.
             */
            @ExcludeFromDocs
            data class PgWork2T4 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * The first (left) field, which may contain component data.
                 */
                val fieldLeft: PgScreenComponent.TextField,
                /**
                 * The second (right) field, which may contain component data.
                 */
                val fieldRight: PgScreenComponent.TextField,
                /**
                 * The title text.
                 */
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * Screen contains 3 text fields with a title.
             */
            @ExcludeFromDocs
            data class PgWork3T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * The first (top) field, which may contain component data.
                 */
                val fieldTop: PgScreenComponent.TextField,
                /**
                 * The middle field, which may contain component data.
                 */
                val fieldMiddle: PgScreenComponent.TextField,
                /**
                 * The third (bottom) field, which may contain component data.
                 */
                val fieldBottom: PgScreenComponent.TextField,
                /**
                 * The title text.
                 */
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader
        }
    }
}
