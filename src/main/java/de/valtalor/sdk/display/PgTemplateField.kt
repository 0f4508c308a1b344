/*
 * Template field entry whose construction fails unless fieldId is at least 1.
 */
package de.valtalor.sdk.display

public data class PgTemplateField @JvmOverloads constructor(
    val fieldId: Int,
    val header: String,
    val content: String,
    val headerRight: String = ""
) {
    init {
        // Throws IllegalArgumentException, for example when fieldId is 0.
        require(fieldId >= 1) { "fieldIds are always positive Integers" }
    }
}
