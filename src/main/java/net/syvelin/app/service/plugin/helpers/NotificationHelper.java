package net.syvelin.app.service.plugin.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import net.syvelin.app.service.plugin.R;

public final class NotificationHelper {
    private NotificationHelper() {
    }

    /**
     * Creates the channel of the foreground notifications; creating an existing channel again is a no-op.
     */
    public static void createSyvelinAppServiceChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NotificationConstants.SYVELIN_APP_SERVICE_CHANNEL_ID,
                    context.getString(R.string.syvelin_app_service_plugin_name), NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
