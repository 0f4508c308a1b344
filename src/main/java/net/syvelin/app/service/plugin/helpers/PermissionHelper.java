package net.syvelin.app.service.plugin.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.syvelin.app.service.plugin.dtos.general.RequestPermissionResultReceivedDTO;
import net.syvelin.app.service.plugin.services.general.RequestPermissionResultReceivedBroadcastReceiver;

/**
 * Runs permission requests one after another. The app's activity forwards each permission result as a
 * broadcast (action ACTION_REQUEST_PERMISSION_RESULT, extra "RequestPermissionResult"); a result that
 * completes the head of the queue removes it, tells every completed handler and runs the next request.
 */
public class PermissionHelper {
    public static final String ACTION_REQUEST_PERMISSION_RESULT = "net.syvelin.app.service.plugin.REQUEST_PERMISSION_RESULT";
    public static final int BACKGROUND_LOCATION_REQUEST_CODE = 233862629;
    private static final int GENERIC_REQUEST_CODE = 233862630;
    private static final int NOTIFICATION_REQUEST_CODE = 233862631;

    private final Activity activity;
    private final Queue<PermissionRequest> queue = new ArrayDeque<>();
    private final List<Consumer<PermissionRequest>> completedHandlers = new CopyOnWriteArrayList<>();
    private boolean running;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        ContextCompat.registerReceiver(activity,
                new RequestPermissionResultReceivedBroadcastReceiver(this::onPermissionResult),
                new IntentFilter(ACTION_REQUEST_PERMISSION_RESULT),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public boolean isQueueEmpty() {
        return queue.isEmpty();
    }

    public void addOnCompletedHandler(Consumer<PermissionRequest> handler) {
        completedHandlers.add(handler);
    }

    public void removeOnCompletedHandler(Consumer<PermissionRequest> handler) {
        completedHandlers.remove(handler);
    }

    public void queuePermissionRequest(PermissionRequest request) {
        queue.add(request);
    }

    /**
     * Runs the head of the queue unless it already waits for its result; with nothing queued the completed
     * handlers are told at once.
     */
    public void ensureQueueExecution() {
        if (queue.isEmpty()) {
            completedHandlers.forEach(handler -> handler.accept(null));
            return;
        }
        if (!running) {
            running = true;
            queue.peek().execute();
        }
    }

    /**
     * Null when every given permission is granted already.
     */
    public PermissionRequest createGenericPermissionRequest(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission))
                missing.add(permission);
        }
        return missing.isEmpty() ? null : createRequest(missing.toArray(new String[0]), GENERIC_REQUEST_CODE);
    }

    public PermissionRequest createNotificationPermissionRequest() {
        return createRequest(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_REQUEST_CODE);
    }

    public boolean hasNotificationPermissions() {
        return Build.VERSION.SDK_INT < 33 || isGranted(Manifest.permission.POST_NOTIFICATIONS);
    }

    public boolean hasBackgroundGPSLocationsPermissions() {
        return Build.VERSION.SDK_INT < 29 || isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * Explains the background location first (title and description may be null), then asks for it.
     */
    public void requestBackgroundGPSPermissions(String title, String description, Runnable done) {
        new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : "Background location")
                .setMessage(description != null ? description : "Please allow the location access all the time.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, BACKGROUND_LOCATION_REQUEST_CODE);
                    done.run();
                })
                .show();
    }

    private PermissionRequest createRequest(String[] permissions, int requestCode) {
        return new PermissionRequest(() -> ActivityCompat.requestPermissions(activity, permissions, requestCode),
                result -> result.requestCode == requestCode, permissions);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void onPermissionResult(RequestPermissionResultReceivedDTO result) {
        PermissionRequest head = queue.peek();
        if (head == null || !head.isCompletedBy(result))
            return;

        queue.remove();
        running = false;
        completedHandlers.forEach(handler -> handler.accept(head));
        if (!queue.isEmpty())
            ensureQueueExecution();
    }
}
