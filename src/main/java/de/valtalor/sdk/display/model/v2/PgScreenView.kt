package de.valtalor.sdk.display.model.v2

import de.valtalor.sdk.display.PgTemplateField

/**
 * Root of the screen-view model; being sealed, a `when` over it can cover every case without an
 * else branch.
 */
sealed interface PgScreenView {
    // Version 1 template variants, each carrying its template fields.
    sealed class TemplateV1(val templateId: String): PgScreenView {
        /**
         * Each subclass fixes its own templateId string, so callers choose a template by type and
         * never pass the id themselves.
         */
        data class PG1(val templateField: PgTemplateField): TemplateV1("PG1")
        data class PG2(val templateFieldTop: PgTemplateField, val templateFieldBottom: PgTemplateField): TemplateV1("PG2")
        /**
         * The only variant with three fields; the others take one or two.
         */
        data class PG3(
            val templateFieldTop: PgTemplateField,
            val templateFieldMiddle: PgTemplateField,
            val templateFieldBottom: PgTemplateField,
        ): TemplateV1("PG3")
        data class PG1C(val templateField: PgTemplateField): TemplateV1("PG1C")
        data class PG2C(val templateFieldTop: PgTemplateField, val templateFieldBottom: PgTemplateField): TemplateV1("PG2C")
        data class PG1E(val templateField: PgTemplateField): TemplateV1("PG1E")
        data class PG2E(val templateFieldTop: PgTemplateField, val templateFieldBottom: PgTemplateField): TemplateV1("PG2E")
        data class PG1I(val templateField: PgTemplateField): TemplateV1("PG1I")
        data class PG2I(val templateFieldTop: PgTemplateField, val templateFieldBottom: PgTemplateField): TemplateV1("PG2I")
    }

}
