package de.valtalor.sdk.display.model.v2

/**
 * An element identifiable by reference ID.
 */
interface IReferable {
    /**
     * Given reference ID
     */
    val referenceId: String
}
