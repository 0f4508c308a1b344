package de.valtalor.sdk.display

/**
 * The way in which the display should be refreshed.
 */
public enum class RefreshType {
    /**
     * Callers that give no refresh type in PgScreenData get this value.
     */
    DEFAULT,
    FULL_REFRESH,
    PARTIAL_REFRESH
}
