package de.valtalor.sdk.display.model.v2

import de.valtalor.sdk.display.PgTemplateField

/**
 * Sealed hierarchy, so a `when` over screen views can be exhaustive; adding a new subtype forces
 * every such `when` to handle it.
 */
sealed interface PgScreenView {
    /**
     * templateId is fixed by each subclass ("PG2A", "PG1A"), so two equal data objects of
     * different templates never share an id.
     */
    sealed class TemplateV1(val templateId: String) : PgScreenView {
        /**
         * PG2A template
         * ```
         * WXQ43Q
         * 30.1.'21
         * ▔▔▔▔▔▔▔
         * ZZ00001501
         * ==========
         * ```
         *
         * @property templateFieldTop PG Template Field for the textview on the top
         * @property templateFieldBottom PG Template Field for the textview on the bottom
         */
        data class PG2A(
            val templateFieldTop: PgTemplateField,
            val templateFieldBottom: PgTemplateField,
        ) : PgScreenView.TemplateV1("PG2A")

        /**
         * PG1A template
         * ```
         * WXQ43Q
         * ▔▔▔▔▔▔▔
         * 00001501
         * ========
         * ```
         * @property templateField PG Template Field for the textview on the top
         * */
        data class PG1A(
            val templateField: PgTemplateField,
        ) : PgScreenView.TemplateV1("PG1A")
    }


    /**
     * A V2 screen view that contains a [ScreenHeader] at the top and has the rest of the screen filled with the given components.
     */
    sealed interface TemplateV2 : PgScreenView, IReferable {
        sealed interface WorkflowView : TemplateV2 {
            /**
             *
             * ```
             * ____________________
             *  A vibrant header
             * ‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾
             * 00001501
             *
             * ```
             */
            data class PgWork1T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldMain: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * ```
             * ____________________
             *  Other vibrant header
             * ‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾
             * WXQ43Q
             * 30.1.'21
             *
             * ```
             */

            data class PgWork2T1 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader

            /**
             * ```
             * ____________________
             *  Fascinating header
             * ‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾‾
             * 00001501
             * 00001501
             *
             * ```
             */

            data class PgWork2T2 @JvmOverloads constructor(
                override val referenceId: String = "",
                val fieldTop: PgScreenComponent.TextField,
                val fieldBottom: PgScreenComponent.TextField,
                override val titleText: String = "",
            ) : WorkflowView, IWithScreenHeader
        }
    }
}
