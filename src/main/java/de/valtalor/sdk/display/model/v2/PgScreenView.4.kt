package de.valtalor.sdk.display.model.v2

/**
 * Closed hierarchy of screen views: being sealed, every subtype must live in this module, so a
 * `when` over it can be exhaustive and gains a branch whenever a template is added here.
 */
sealed interface PgScreenView {
    /**
     * Templates of this generation carry a `referenceId` through `IReferable`; each one shown
     * defaults it to an empty string, so an unset id is the empty string and never null.
     */
    sealed interface TemplateV2 : PgScreenView, IReferable {
        /**
         * Sealed group of three-field workflow templates. Each subtype gets `equals`, `hashCode`
         * and `copy` as a data class, so two views with equal ids, fields and titles compare
         * equal.
         */
        sealed interface WorkflowView : TemplateV2 {
            /**
             * Template with three sections for universal workflows with a top left field(small), top right field (small)
             * and one bottom field (large).
             * <pre class="prettyprint">screen_components: {
             *      text_section: ["T i t l e" ],
             *      text_field: [
             *          { // Top left field
             *          value: "TOP LEFT FIELD", size: SMALL, orientation: CENTER
             *          },
             *          { // Top right field
             *          value: "TOP RIGHT FIELD", size: SMALL, orientation: CENTER,
             *          },
             *          { // Bottom field
             *              value: "BOTTOM FIELD", size: LARGE, orientation: CENTER,
             *          }
             *        ]
             *      }
             * </pre>
             */
            data class PgWork3T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * To be used for top left field (small font size).
                 */
                val fieldTopLeft: PgScreenComponent.TextField,
                /**
                 * To be used for top right field (small font size).
                 */
                val fieldTopRight: PgScreenComponent.TextField,
                /**
                 * To be used for bottom field (large font size).
                 */
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * Template with three sections for universal workflows with a bottom left field, bottom right field
             * (both small sized) and one top field (large).
             * <pre class="prettyprint">screen_components: {
             *      text_section: ["T i t l e" ],
             *      text_field: [
             *          { // Top field
             *              value: "TOP FIELD", size: LARGE, orientation: CENTER
             *          },
             *          { // Bottom left field
             *              value: "BOTTOM LEFT FIELD", size: SMALL, orientation: CENTER,
             *          },
             *          { // Bottom right field
             *              value: "BOTTOM RIGHT FIELD", size: SMALL, orientation: CENTER,
             *          }
             *        ]
             *      }
             * </pre>
             */
            data class PgWork3T3 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * To be used for the top field (large font size)
                 */
                val fieldTop: PgScreenComponent.TextField,

                /**
                 * To be used for the bottom left field (small font size)
                 */
                val fieldBottomLeft: PgScreenComponent.TextField,

                /**
                 * To be used for the bottom right field (small font size)
                 */
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader

            /**
             * Template with three sections for universal workflows with a top field (large), bottom left field and
             * bottom right field (both small).
             * <pre class="prettyprint">screen_components: {
             *      text_section: ["T i t l e" ],
             *      text_field: [
             *          { // Top field
             *              value: "TOP FIELD", size: LARGE, orientation: CENTER
             *          },
             *          { // Bottom left field
             *              value: "BOTTOM LEFT FIELD", size: SMALL, orientation: CENTER,
             *          },
             *          { // Bottom right field
             *              value: "BOTTOM RIGHT FIELD", size: SMALL, orientation: CENTER,
             *          }
             *        ]
             *      }
             * </pre>
             */
            data class PgWork3T4 @JvmOverloads constructor(
                override val referenceId: String = "",
                /**
                 * To be used for the top field (large font size)
                 */
                val fieldTop: PgScreenComponent.TextField,

                /**
                 * To be used for the bottom left field (small font size)
                 */
                val fieldBottomLeft: PgScreenComponent.TextField,

                /**
                 * To be used for the bottom right field (small font size)
                 */
                val fieldBottomRight: PgScreenComponent.TextField,
                override val titleText: String = ""
            ) : WorkflowView, IWithScreenHeader
        }

    }
}
