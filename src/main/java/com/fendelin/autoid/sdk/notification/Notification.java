package com.fendelin.autoid.sdk.notification;

/**
 * Notification by the device's buzzer and LED (see ExecuteActionUtil).
 */
public class Notification {
    /**
     * LED colour. It is sent to the service as its ordinal, so the order must not change.
     */
    public enum Led {
        RED,
        GREEN,
        BLUE,
        YELLOW,
        WHITE
    }
}
