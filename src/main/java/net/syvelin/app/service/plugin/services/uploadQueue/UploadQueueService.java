/*
 * Runs the upload queue from an Android service that can also be bound as a sync adapter. Callers
 * start it through startUploadQueueService, which packs the configuration into the intent as JSON.
 * onStartCommand unpacks it and puts the service in the foreground with a notification built from
 * the configured title and text. When the app is in the foreground, onStartCommand also queues a
 * QueueExecutor run on a single worker thread. One sync adapter is shared by all instances of the
 * service, created under a lock in onCreate and handed out by onBind; onDestroy removes the
 * foreground state and cancels the notification.
 */
package net.syvelin.app.service.plugin.services.uploadQueue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.syvelin.app.service.plugin.R;
import net.syvelin.app.service.plugin.dtos.general.ConfigureUploadQueueParamsDTO;
import net.syvelin.app.service.plugin.helpers.ApplicationStatusHelper;
import net.syvelin.scanner.core.util.JSONHelper;
import net.syvelin.app.service.plugin.helpers.NotificationConstants;
import net.syvelin.app.service.plugin.helpers.NotificationHelper;

public class UploadQueueService extends Service {
    private static final String PARAM_CONFIGURATION = "CONFIGURATION";

    /**
     * Static so every service instance hands out the same adapter binder; it is written only
     * inside the lock in onCreate.
     */
    private static UploadQueueSyncAdapter sSyncAdapter = null;
    private static final Object sSyncAdapterLock = new Object();

    /**
     * A single thread runs the queue jobs one after another, so repeated start commands never run
     * two QueueExecutors at once.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Holds the configuration whose title and text are on screen now; onStartCommand compares
     * against it to decide whether the notification must be posted again.
     */
    private ConfigureUploadQueueParamsDTO currentConfig;
    private Notification currentNotification;

    public static void startUploadQueueService(Context context, ConfigureUploadQueueParamsDTO config) {
        Intent intent = new Intent(context, UploadQueueService.class);
        if (config != null) {
            // The configuration crosses the intent as a JSON string and is turned back into the
            // DTO in onStartCommand.
            intent.putExtra(PARAM_CONFIGURATION, JSONHelper.serialize(config));
        }

        // A foreground-service start obliges the service to call startForeground soon, which only
        // happens when a configuration is passed, so a start without one is a plain start.
        if (config != null) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new UploadQueueSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the sticky service, so the configuration
        // is then treated as absent.
        var jsonConfig = intent != null ? intent.getStringExtra(PARAM_CONFIGURATION) : null;
        if (jsonConfig != null) {
            ConfigureUploadQueueParamsDTO config = JSONHelper.deserialize(jsonConfig, ConfigureUploadQueueParamsDTO.class);
            // The notification is posted again only for the first configuration or when its title
            // or text changed; a second start with the same title and text leaves the current
            // notification in place.
            if (config != null
                    && (currentConfig == null
                        || !Objects.equals(currentConfig.foregroundNotificationText, config.foregroundNotificationText)
                        || !Objects.equals(currentConfig.foregroundNotificationTitle, config.foregroundNotificationTitle))) {
                currentConfig = config;
                startForeground(intent);
            }
        }

        // Queue runs from here happen only while the app is on screen; the sync adapter runs the
        // same QueueExecutor on its own path.
        if (ApplicationStatusHelper.isAppOnForeground(this)) {
            executorService.execute(() -> {
                // try-with-resources closes the executor after every run, even when
                // executeUploadTasks throws.
                try (var queueExecutor = new QueueExecutor(UploadQueueService.this)) {
                    queueExecutor.executeUploadTasks();
                } catch (Exception e) {
                    Log.e("net.syvelin.app.service.plugin", "Error while executing queue in foreground", e);
                }
            });
        }

        // START_STICKY asks the system to recreate the service after it is killed, which is why a
        // null intent is handled above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        // Clearing the configuration means the next start command posts the notification again.
        currentConfig = null;

        if (currentNotification != null) {
            currentNotification = null;
            var nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nManager.cancel(NotificationConstants.UPLOAD_QUEUE_NOTIFICATION_ID);
        }
    }

    /**
     * Returns the binder of the sync adapter.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // The platform calls onCreate before onBind, so the adapter has already been created here.
        return sSyncAdapter.getSyncAdapterBinder();
    }

    private void startForeground(Intent intent) {
        Log.i("net.syvelin.app.service.plugin", "UploadQueueService.startForeground");

        // The PendingIntent starts this service again with the same intent; FLAG_IMMUTABLE is
        // required on recent Android versions, and FLAG_UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent with request code 0.
        var pendingIntent = PendingIntent.getService(this, 0,
                intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

        currentNotification = new NotificationCompat.Builder(this, NotificationConstants.SYVELIN_APP_SERVICE_CHANNEL_ID)
                .setContentTitle(currentConfig.foregroundNotificationTitle)
                .setContentText(currentConfig.foregroundNotificationText)
                .addInvisibleAction(R.drawable.ic_cube, "Launch", pendingIntent)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setSmallIcon(R.drawable.ic_cube)
                .build();

        // The channel must exist before the notification is posted on Android 8 and later, so it
        // is created before startForeground.
        NotificationHelper.createSyvelinAppServiceChannel(this);

        // The overload that takes a foreground service type exists only from Android 10, so older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                    NotificationConstants.UPLOAD_QUEUE_NOTIFICATION_ID,
                    currentNotification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(
                    NotificationConstants.UPLOAD_QUEUE_NOTIFICATION_ID,
                    currentNotification);
        }
    }
}
