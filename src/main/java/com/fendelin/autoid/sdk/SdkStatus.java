package com.fendelin.autoid.sdk;

/**
 * Result of an SDK call. The scan service answers with the int codes below; fromInt maps them
 * back, and any code it does not know becomes FAIL.
 */
public enum SdkStatus {
    /** Success */
    SUCCESS(0),
    /** The call failed */
    FAIL(-1),
    /** Not permitted now, e.g. no service bound or no edit session */
    NOT_PERMIT(-2),
    /** A parameter was refused */
    INVALID_PARAM(-3),
    /** Already registered */
    ALREADY_EXIST(-4),
    /** Not supported */
    NOT_SUPPORT(-5);

    private final int value;

    SdkStatus(int value) {
        this.value = value;
    }

    public static SdkStatus fromInt(int value) {
        for (SdkStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return FAIL;
    }
}
