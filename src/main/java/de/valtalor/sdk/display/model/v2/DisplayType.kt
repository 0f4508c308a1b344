package de.valtalor.sdk.display.model.v2

/**
 * Type of the display connected to the current Wearable
 */
enum class DisplayType {
    /**
     * There is no Wearable connected
     */
    NOT_CONNECTED,

    /**
     * The display type is unknown
     */
    UNKNOWN,

    /**
     * The Wearable model does not have a display module
     */
    NOT_DISPLAY_DEVICE,

    /**
     * Connected devices display is categorized to V1 type
     */
    V1,

    /**
     * Connected devices display is categorized to V2 type
     */
    V2
}
