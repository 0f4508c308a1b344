package net.syvelin.app.service.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;

import com.getcapacitor.BridgeActivity;

import net.syvelin.app.Host;
import net.syvelin.app.service.plugin.services.uploadQueue.UploadQueueSyncAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Plays the Android system and the user for the app service under Robolectric, which by itself starts no
 * service, fires no alarm, runs no sync and answers no permission dialog.
 */
public final class AppServiceSystem {
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private static int syncRequestsRun;
    private static ShadowActivity.PermissionsRequest answered;

    private AppServiceSystem() {
    }

    public static void reset() {
        services.clear();
        syncRequestsRun = 0;
        answered = null;
    }

    /** Starts the services asked for, ends those stopped, fires the alarms due, runs the syncs asked for. */
    public static void run(Consumer<String> log) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            log.accept("start " + name.substring(name.lastIndexOf('.') + 1) + " " + intent.getAction());
            ServiceController<? extends Service> service = services.computeIfAbsent(name, key -> Robolectric
                .buildService(loadService(key)).create());
            service.withIntent(intent).startCommand(0, 1);
        }
        services.values().removeIf(service -> shadowOf(service.get()).isStoppedBySelf() && service.destroy() != null);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.getTriggerAtMs() <= SystemClock.elapsedRealtime()) {
                log.accept("alarm every " + alarm.getIntervalMs() + " ms fires");
                alarms.fireAlarm(alarm);
            }
        }
        Host.idle();
        Account[] accounts = AccountManager.get(app).getAccounts();
        String authority = app.getString(R.string.syvelin_app_service_content_authority);
        ShadowContentResolver.Status status = accounts.length == 0 ? null : ShadowContentResolver.getStatus(accounts[0], authority);
        if (status != null && status.syncRequests > syncRequestsRun) {
            syncRequestsRun = status.syncRequests;
            log.accept("sync " + accounts[0].type);
            new UploadQueueSyncAdapter(app, true).onPerformSync(accounts[0], new Bundle(), authority, null, new SyncResult());
        }
        Host.idle();
    }

    /**
     * The user: {"grant":[permissions]} grants and answers the last permission dialog, {"dialog":"positive"}
     * (or "negative") clicks the latest dialog, {"files":{path:text}} makes files (photos, say).
     */
    public static void user(BridgeActivity activity, JSONObject input) throws Exception {
        JSONObject files = input.optJSONObject("files");
        for (java.util.Iterator<String> paths = files == null ? null : files.keys(); paths != null && paths.hasNext(); ) {
            java.nio.file.Path path = java.nio.file.Paths.get(paths.next());
            java.nio.file.Files.createDirectories(path.getParent());
            java.nio.file.Files.writeString(path, files.getString(path.toString()));
        }
        JSONArray grant = input.optJSONArray("grant");
        for (int i = 0; grant != null && i < grant.length(); i++) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(grant.getString(i));
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant != null && request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = activity.checkSelfPermission(request.requestedPermissions[i]) == PackageManager.PERMISSION_GRANTED
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        if (input.has("dialog")) {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            dialog.getButton(input.getString("dialog").equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        }
        Host.idle();
    }

    private static Class<? extends Service> loadService(String name) {
        try {
            return Class.forName(name).asSubclass(Service.class);
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
