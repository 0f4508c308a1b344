package de.valtalor.sdk.display.model.v2

/**
 * A page displaying header on its top area.
 */
interface IWithScreenHeader {
    /**
     * The text displayed in center of the header
     */
    val titleText: String
}
