/*
 * Android service that runs the upload queue and shares one process-wide sync adapter with
 * anything binding to it. startUploadQueueService serializes the configuration into the intent
 * extra that onStartCommand reads back. When a new or changed configuration arrives, the service
 * enters the foreground with a notification built from that configuration. On each start command
 * it runs the queue on its single background thread, but only when
 * ApplicationStatusHelper.isAppOnForeground returns true. One static lock guards creation of the
 * adapter and the configuration and notification state across onCreate, onStartCommand and
 * onDestroy.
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

public class UploadQueueForegroundService extends Service {
    private ConfigureUploadQueueParamsDTO currentConfig;
    /**
     * Static, so one adapter outlives single service instances and is created once per process.
     */
    private static UploadQueueSyncAdapter syncAdapter;

    /**
     * Shared by the static adapter creation and by the per-instance configuration and notification
     * updates.
     */
    private static final Object syncAdapterLock = new Object();
    private static final String PARAM_CONFIGURATION = "CONFIGURATION";

    public static void startUploadQueueService(Context context, ConfigureUploadQueueParamsDTO configurationParams){
        Intent intent = new Intent(context, UploadQueueForegroundService.class);
        if(configurationParams != null){
            intent.putExtra(PARAM_CONFIGURATION, JSONHelper.serialize(configurationParams));
        }

        // A foreground-service start obliges the service to call startForeground soon, which only
        // happens when a configuration is passed, so a start without one is a plain start.
        if (configurationParams != null) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public UploadQueueForegroundService() {
    }

    @Override
    public void onCreate() {
        synchronized (syncAdapterLock){
            // Create the sync adapter
            if(syncAdapter == null) {
                // The application context is passed so the static adapter does not keep this
                // service instance alive.
                syncAdapter = new UploadQueueSyncAdapter(getApplicationContext(), true);
            }
        }
    }

    /**
     * Set only once startForeground has built the notification; onDestroy checks it to decide
     * whether to cancel the notification.
     */
    private Notification currentNotification;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        synchronized (syncAdapterLock) {
            // a sticky restart delivers a null intent
            String serializedConfig = intent != null ? intent.getStringExtra(PARAM_CONFIGURATION) : null;

            // Without the extra nothing changes: the foreground state and the notification stay as
            // they are.
            if (serializedConfig != null) {
                ConfigureUploadQueueParamsDTO configParams =
                        JSONHelper.deserialize(serializedConfig, ConfigureUploadQueueParamsDTO.class);

                // if configuration is valid
                if (configParams != null) {
                    // if we don't have configuration yet or the notification strings have changed
                    if ((currentConfig == null)
                            || !(Objects.equals(currentConfig.foregroundNotificationText, configParams.foregroundNotificationText))
                            || !(Objects.equals(currentConfig.foregroundNotificationTitle, configParams.foregroundNotificationTitle))) {
                        // The foreground is entered again only for the first configuration or when
                        // the title or text changed, so a repeat start with identical strings
                        // skips rebuilding the notification.
                        currentConfig = configParams;
                        // currentConfig has to be assigned first because startForeground reads the
                        // title and text from it.
                        startForeground(intent);
                    }
                }
            }

            // The queue is attempted on every start command, sticky restarts included.
            if (ApplicationStatusHelper.isAppOnForeground(this)) {
                // The single-thread executor runs this instance's passes one after another, never
                // two at once.
                executorService.execute(
                        () -> {
                            // try-with-resources closes the database access after each pass;
                            // errors are logged and never reach the service.
                            try (QueueExecutor queueExecutor = new QueueExecutor(this)) {
                                queueExecutor.executeUploadTasks();
                            } catch (Exception e) {
                                Log.e("net.syvelin.app.service.plugin", "Error while executing queue in foreground", e);
                            }
                        }
                );
            }

            // START_STICKY asks the system to recreate the service after it is killed, calling
            // onStartCommand again with a null intent.
            return START_STICKY;
        }
    }

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    public void onDestroy() {
        synchronized (syncAdapterLock) {
            // Passing true also removes the foreground notification; the explicit cancel below
            // also clears the notification ID when a notification was built.
            stopForeground(true);

            currentConfig = null;

            if (currentNotification != null) {
                currentNotification = null;
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NotificationConstants.UPLOAD_QUEUE_NOTIFICATION_ID);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate always runs before onBind, so the shared adapter exists by the time its binder
        // is returned.
        return syncAdapter.getSyncAdapterBinder();
    }

    private void startForeground(Intent serviceIntent){

        Log.i("net.syvelin.app.service.plugin", "UploadQueueService.startForeground");

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent,
        // updated to carry the newest service intent.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0,
                serviceIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The notification is ongoing, alerts only once, and FOREGROUND_SERVICE_IMMEDIATE shows it
        // without the usual delay for foreground-service notifications.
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

        // Called before startForeground posts the notification on the channel ID it was built
        // with.
        NotificationHelper.createSyvelinAppServiceChannel(this);

        // The overload that takes a service type, data sync here, exists only from API level Q
        // onward, so older levels use the two-argument one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            startForeground(NotificationConstants.UPLOAD_QUEUE_NOTIFICATION_ID, currentNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
        else{
            startForeground(NotificationConstants.UPLOAD_QUEUE_NOTIFICATION_ID, currentNotification);
        }
    }
}
