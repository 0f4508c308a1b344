package net.syvelin.app.service.plugin.services.gps;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import net.syvelin.app.service.plugin.R;
import net.syvelin.app.service.plugin.dtos.general.StartGPSCollectorParamsDTO;
import net.syvelin.scanner.core.util.JSONHelper;
import net.syvelin.app.service.plugin.helpers.NotificationConstants;
import net.syvelin.app.service.plugin.helpers.NotificationHelper;
import net.syvelin.app.service.plugin.services.uploadQueue.UploadCompleteBroadcastReceiver;

/**
 * Foreground service that keeps periodic location collection alive. It reschedules only what
 * changed when started again with a new configuration, and stops itself on a 401 for its own
 * uploads.
 */
public class GPSForegroundService extends Service {
    /**
     * Static, so every instance shares this lock; it guards currentConfig and the alarm intent
     * between the start path, the upload receiver and onDestroy.
     */
    private static final Object lockGuard = new Object();
    private static final String GPS_FOREGROUND_SERVICE_TAG = "net.syvelin.app.service.plugin:GPS";
    private static final String ACTION_START = "net.syvelin.app.service.plugin:GPS-START";
    private static final String ACTION_STOP = "net.syvelin.app.service.plugin:GPS-STOP";
    private static final String PARAM_CONFIGURATION = "CONFIGURATION";
    private PendingIntent scheduledLocationPollingServicePendingIntent;
    private StartGPSCollectorParamsDTO currentConfig = null;
    private BroadcastReceiver queueUploadBroadcastReceiver = null;

    public static void startOrReconfigure(Context context, final StartGPSCollectorParamsDTO configuration) {
        Intent startIntent = new Intent(context, GPSForegroundService.class);
        startIntent.putExtra(PARAM_CONFIGURATION, JSONHelper.serialize(configuration));
        startIntent.setAction(ACTION_START);
        context.startForegroundService(startIntent);
    }

    public static void stopService(Context context) {
        Intent stopIntent = new Intent(context, GPSForegroundService.class);
        stopIntent.setAction(ACTION_STOP);
        context.startService(stopIntent);
    }

    @Override
    public void onCreate() {
        // Stop collecting once uploads made with the current request info are rejected as unauthorized
        queueUploadBroadcastReceiver = new UploadCompleteBroadcastReceiver(result -> {
            // Only uploads queued under this service's tag count; other producers share the same
            // broadcast.
            if (!Objects.equals(result.tag, GPS_FOREGROUND_SERVICE_TAG))
                return;

            if (result.httpStatusCode != 401)
                return;

            synchronized (lockGuard) {
                // A 401 for an older request info is ignored, so a reconfigure with new
                // credentials keeps the service running.
                if (currentConfig != null && Objects.equals(currentConfig.queueExecutorConfiguration.httpRequestInfo, result.requestInfo.httpRequestInfo))
                    this.stopSelf();
            }
        });

        // Not exported, so only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(
                this,
                queueUploadBroadcastReceiver,
                new IntentFilter("net.syvelin.app.service.plugin.QUEUE_ITEM_UPLOAD_COMPLETED"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any intent without the start action is treated as a stop request.
        if (ACTION_START.equals(intent.getAction())) {
            Log.d("net.syvelin.app.service.plugin", "Starting " + this.getClass().getName());

            synchronized (lockGuard) {
                try {
                    StartGPSCollectorParamsDTO config = JSONHelper.deserialize(
                            intent.getStringExtra(PARAM_CONFIGURATION), StartGPSCollectorParamsDTO.class);
                    // A missing or unparsable configuration keeps the service in its previous
                    // state.
                    if (config == null)
                        return Service.START_STICKY;

                    boolean changedNotification = true;
                    boolean changedCollectionConfiguration = true;
                    if (currentConfig != null) {
                        // An identical configuration is a no-op, so repeated starts don't rebuild
                        // the notification or restart the alarm.
                        if (currentConfig.equals(config))
                            return Service.START_STICKY;

                        changedNotification = !currentConfig.notificationConfig.equals(config.notificationConfig);
                        changedCollectionConfiguration = !currentConfig.collectionConfiguration.equals(config.collectionConfiguration);
                    }

                    Log.d("net.syvelin.app.service.plugin", "config updated");
                    currentConfig = config;

                    // On the first start both flags stay true, so startForeground is reached;
                    // startForegroundService requires that.
                    if (changedNotification)
                        createNotification(intent);

                    if (changedCollectionConfiguration)
                        startAlarmManager();

                } catch (Exception e) {
                    Log.e("net.syvelin.app.service.plugin", "Error while starting gps service", e);
                }
            }
        } else {
            Log.d("net.syvelin.app.service.plugin", "Stopping " + this.getClass().getName());
            this.stopSelf();
            return Service.START_NOT_STICKY;
        }

        return Service.START_STICKY;
    }

    private void startAlarmManager() {
        if (currentConfig == null)
            return;

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = ScheduledGPSRetrievalCommandReceiver.buildStartIntent(
                this, currentConfig, GPS_FOREGROUND_SERVICE_TAG);

        // The previous alarm is cancelled first so two repeating schedules never run side by side.
        if (scheduledLocationPollingServicePendingIntent != null) {
            Log.d("net.syvelin.app.service.plugin", "cancelling gps collector");
            alarmManager.cancel(scheduledLocationPollingServicePendingIntent);
        }

        // FLAG_CANCEL_CURRENT drops the old PendingIntent, so the receiver always gets the newly
        // serialized configuration extras.
        scheduledLocationPollingServicePendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

        Log.d("net.syvelin.app.service.plugin", "Starting gps collection");
        // Poll no more often than once a minute
        alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime(),
                Math.max(currentConfig.collectionConfiguration.intervalSeconds * 1000, 60000),
                scheduledLocationPollingServicePendingIntent);
    }

    private void createNotification(Intent intent) {
        if (currentConfig == null)
            return;

        // Tapping the action re-sends the same start intent; the equal-config check makes that a
        // no-op.
        PendingIntent pendingBroadcastIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, NotificationConstants.SYVELIN_APP_SERVICE_CHANNEL_ID)
                .setContentTitle(currentConfig.notificationConfig.title)
                .setContentText(currentConfig.notificationConfig.text)
                .addInvisibleAction(R.drawable.ic_cube, "Launch", pendingBroadcastIntent)
                .setPriority(100)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOngoing(true)
                .setOnlyAlertOnce( true )
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setSmallIcon(R.drawable.ic_cube)
                .build();

        NotificationHelper.createSyvelinAppServiceChannel(this);
        // The location service type can only be declared on API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            startForeground(
                    NotificationConstants.GPS_NOTIFICATION_ID,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        else
            startForeground(
                    NotificationConstants.GPS_NOTIFICATION_ID,
                    notification);
    }

    @Override
    public void onDestroy() {
        // Holding the lock keeps a concurrent 401 callback or start from working against a
        // half-torn-down service.
        synchronized (lockGuard) {
            stopForeground(true);
            if (queueUploadBroadcastReceiver != null)
                unregisterReceiver(queueUploadBroadcastReceiver);

            if (scheduledLocationPollingServicePendingIntent != null) {
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                alarmManager.cancel(scheduledLocationPollingServicePendingIntent);
                scheduledLocationPollingServicePendingIntent = null;
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
