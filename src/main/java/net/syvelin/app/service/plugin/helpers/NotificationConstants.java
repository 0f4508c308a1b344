package net.syvelin.app.service.plugin.helpers;

/**
 * Channel and notification ids of the plugin's foreground services; the ids are distinct and non-zero,
 * as startForeground requires.
 */
public final class NotificationConstants {
    public static final String SYVELIN_APP_SERVICE_CHANNEL_ID = "net.syvelin.app.service.plugin:CHANNEL";
    public static final int GPS_NOTIFICATION_ID = 23386201;
    public static final int UPLOAD_QUEUE_NOTIFICATION_ID = 23386202;

    private NotificationConstants() {
    }
}
