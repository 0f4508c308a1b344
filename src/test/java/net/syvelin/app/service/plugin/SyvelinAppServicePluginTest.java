package net.syvelin.app.service.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import com.getcapacitor.JSObject;

import net.syvelin.app.Host;
import net.syvelin.app.service.plugin.dac.uploadQueue.UploadQueueTaskDAC;
import net.syvelin.app.service.plugin.helpers.NotificationConstants;
import net.syvelin.app.service.plugin.helpers.PermissionHelper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import standin.Presented;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class SyvelinAppServicePluginTest {
    private static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private Host host;

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(UploadQueueTaskDAC.class, "_sqLiteOpenHelper", null);
        AppServiceSystem.reset();
        Presented.clear();
        ((QueueDispatcher) server.getDispatcher()).setFailFast(new MockResponse().setResponseCode(200));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        host = new Host().start(SyvelinAppServicePlugin.class);
        host.lifecycle("resume");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void permissionsAreRequestedOneAfterAnotherAndResolveOnceAllAreAnswered() throws Exception {
        assertEquals("denied", call("checkPermissions", "{}").getString("state"));
        call("requestPermissions", "{\"gpsLocationModalConfig\":{\"permissionModalTitle\":\"GPS\"}}");
        assertEquals(LOCATION, shadowOf(host.activity).getLastRequestedPermission().requestedPermissions[1]);
        user("{\"grant\":[\"android.permission.ACCESS_COARSE_LOCATION\",\"" + LOCATION + "\",\"android.permission.INTERNET\","
            + "\"android.permission.READ_SYNC_SETTINGS\",\"android.permission.WRITE_SYNC_SETTINGS\","
            + "\"android.permission.READ_SYNC_STATS\",\"android.permission.ACCESS_NETWORK_STATE\"]}");
        user("{\"grant\":[\"android.permission.POST_NOTIFICATIONS\"]}");
        user("{\"dialog\":\"positive\"}");
        assertEquals(PermissionHelper.BACKGROUND_LOCATION_REQUEST_CODE, shadowOf(host.activity).getLastRequestedPermission().requestCode);
        assertFalse(result("requestPermissions").has("resolve"));

        user("{\"grant\":[\"android.permission.ACCESS_BACKGROUND_LOCATION\"]}");
        assertTrue(result("requestPermissions").has("resolve"));
        assertEquals("granted", call("checkPermissions", "{}").getString("state"));
        host.messages.clear();
        call("requestPermissions", "{}");
        assertTrue(result("requestPermissions").has("resolve"));
    }

    @Test
    public void batteryOptimisationLeadsToTheSettingsPage() throws Exception {
        assertEquals("denied", call("checkBatteryOptimizationPermission", "{}").getString("state"));
        call("disableBatteryOptimization", "{}");
        user("{\"dialog\":\"positive\"}");
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, settings.getAction());
        assertEquals("package:net.syvelin.app", settings.getDataString());
        assertTrue(result("disableBatteryOptimization").has("resolve"));

        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations("net.syvelin.app", true);
        assertEquals("granted", call("checkBatteryOptimizationPermission", "{}").getString("state"));
    }

    @Test
    public void startAndResumeSetUpTheSyncAccountAndRequestARun() {
        assertEquals(1, AccountManager.get(app).getAccounts().length);
        String authority = app.getString(R.string.syvelin_app_service_content_authority);
        assertEquals(1, ContentResolver.getPeriodicSyncs(AccountManager.get(app).getAccounts()[0], authority).size());
        assertEquals(1, ShadowContentResolver.getStatus(AccountManager.get(app).getAccounts()[0], authority).syncRequests);

        // An account of another type is left alone; the run goes to a new upload queue account.
        Account other = new Account("someone", "com.example.other");
        shadowOf(AccountManager.get(app)).removeAllAccounts();
        shadowOf(AccountManager.get(app)).addAccount(other);
        host.lifecycle("resume");
        assertEquals(0, ShadowContentResolver.getStatus(other, authority, true).syncRequests);
        assertEquals(1, AccountManager.get(app).getAccountsByType(app.getString(R.string.syvelin_app_service_account_type)).length);
    }

    @Test
    public void configureUploadQueueShowsTheForegroundNotification() throws Exception {
        call("configureUploadQueue", "{\"foregroundNotificationTitle\":\"Uploads\",\"foregroundNotificationText\":\"Sending\"}");
        AppServiceSystem.run(message -> { });
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals("Uploads", shadowOf(notifications).getNotification(NotificationConstants.UPLOAD_QUEUE_NOTIFICATION_ID)
            .extras.getString("android.title"));
        assertEquals(NotificationManager.IMPORTANCE_LOW,
            notifications.getNotificationChannel(NotificationConstants.SYVELIN_APP_SERVICE_CHANNEL_ID).getImportance());
    }

    @Test
    public void enqueuedUploadIsSentAsMultipartAndLeavesTheQueue() throws Exception {
        File photo = new File(app.getFilesDir(), "photo.jpg");
        Files.writeString(photo.toPath(), "jpeg");
        server.enqueue(new MockResponse().setResponseCode(201));
        JSONObject info = call("enqueueUploadTask", "{\"requestInfo\":" + requestInfo("/api/upload?x=1", "Bearer T",
            "[{\"pathToLocalFile\":\"file://" + photo.getAbsolutePath() + "\"}]") + "}").getJSONObject("uploadTaskInfo");
        assertEquals("net.syvelin.app.service.plugin:GENERAL", info.getString("tag"));
        assertEquals(1, tasks().length());

        AppServiceSystem.run(message -> { });
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /api/upload?requestDtoName=requestDTO", request.getMethod() + " " + request.getPath());
        assertEquals("Bearer T", request.getHeader("Authorization"));
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("name=\"requestDTO\"\r\nContent-Length: 7\r\n\r\n{\"a\":1}"));
        assertTrue(body.contains("name=\"file_1\"; filename=\"photo.jpg\"\r\nContent-Type: application/octet-stream"));
        assertEquals(info.getString("uploadTaskID"), host.events("QUEUE_ITEM_COMPLETE").get(0).getJSONObject("data").getString("uploadTaskID"));
        assertEquals(0, tasks().length());
    }

    @Test
    public void uploadTasksCanBeReadAndCleared() throws Exception {
        String id = call("enqueueUploadTask", "{\"requestInfo\":" + requestInfo("/a", "T", "[]") + "}")
            .getJSONObject("uploadTaskInfo").getString("uploadTaskID");
        call("enqueueUploadTask", "{\"requestInfo\":" + requestInfo("/b", "T", "[]") + "}");
        assertEquals(2, tasks().length());
        JSONObject task = call("getUploadTask", "{\"uploadTaskInfo\":{\"uploadTaskID\":\"" + id + "\"}}").getJSONObject("uploadTask");
        assertEquals(server.url("/a").toString(), task.getJSONObject("requestInfo").getJSONObject("httpRequestInfo").getString("url"));
        assertEquals(0, task.getInt("errorCount"));

        call("clearUploadTask", "{\"uploadTask\":{\"uploadTaskID\":\"" + id + "\"}}");
        assertEquals(0, call("getUploadTask", "{\"uploadTaskInfo\":{\"uploadTaskID\":\"" + id + "\"}}").length());
        assertEquals(1, tasks().length());
    }

    @Test
    public void currentLocationNeedsAPermissionAndComesFromTheFusedClient() throws Exception {
        assertNull(call("getCurrentLocation", "{}"));
        assertEquals(JSObject.NULL, result("getCurrentLocation").opt("resolve"));
        shadowOf(app).grantPermissions(LOCATION);
        Presented.set(new JSONObject("{\"location\":{\"latitude\":48.1,\"longitude\":11.5,\"accuracy\":3,\"time\":1700000000000}}"));
        JSONObject location = call("getCurrentLocation", "{}");
        assertEquals(48.1, location.getDouble("latitude"), 0);
        assertEquals(1700000000000L, location.getLong("time"));
        assertEquals("fused", location.getString("provider"));
    }

    @Test
    public void gpsCollectorQueuesALocationPerAlarmUntilStopped() throws Exception {
        shadowOf(app).grantPermissions(LOCATION);
        Presented.set(new JSONObject("{\"location\":{\"latitude\":48.1,\"longitude\":11.5}}"));
        call("startGPSCollector", gpsConfig(120));
        AppServiceSystem.run(message -> { });
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/gps?requestDtoName=requestDTO", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("{\"pushVehicleLocations\":{\"vehicleLocations\":[{\"locationData\":"
            + "{\"time\":0,\"accuracy\":0.0,\"altitude\":0.0,\"longitude\":11.5,\"latitude\":48.1,\"speed\":0.0,\"provider\":\"fused\"},"
            + "\"locationVehicleInfo\":{\"vehicleId\":7}}]}}"));
        assertEquals("net.syvelin.app.service.plugin:GPS", host.events("QUEUE_ITEM_COMPLETE").get(0).getJSONObject("data").getString("tag"));
        assertEquals(120000, shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().getIntervalMs());

        call("stopGPSCollector", "{}");
        AppServiceSystem.run(message -> { });
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
    }

    @Test
    public void gpsCollectorStopsItselfWhenItsUploadsAreUnauthorized() throws Exception {
        shadowOf(app).grantPermissions(LOCATION);
        Presented.set(new JSONObject("{\"location\":{\"latitude\":48.1,\"longitude\":11.5}}"));
        server.enqueue(new MockResponse().setResponseCode(401));
        call("startGPSCollector", gpsConfig(10));
        AppServiceSystem.run(message -> { });
        assertEquals(60000, shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().getIntervalMs());
        AppServiceSystem.run(message -> { });
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        assertEquals(0, tasks().length());
    }

    private String gpsConfig(int intervalSeconds) throws Exception {
        return "{\"notificationConfig\":{\"title\":\"GPS\",\"text\":\"on\"},\"queueExecutorConfiguration\":"
            + requestInfo("/api/gps", "T", null) + ",\"locationVehicleInfo\":{\"vehicleId\":7},"
            + "\"collectionConfiguration\":{\"intervalSeconds\":" + intervalSeconds + ",\"minDistanceMeters\":5}}";
    }

    private String requestInfo(String path, String token, String files) {
        return "{\"httpRequestInfo\":{\"url\":\"" + server.url(path) + "\",\"httpHeaders\":{\"authenticationToken\":\"" + token
            + "\"}},\"requestDTO\":{\"a\":1}" + (files == null ? "" : ",\"fileUploadInfo\":" + files) + "}";
    }

    private JSONArray tasks() throws Exception {
        return call("getUploadTasks", "{}").getJSONArray("uploadTasks");
    }

    private void user(String input) throws Exception {
        AppServiceSystem.user(host.activity, new JSONObject(input));
    }

    private JSONObject call(String method, String data) throws Exception {
        host.call("SyvelinAppService", method, data);
        return result(method).optJSONObject("resolve");
    }

    private JSObject result(String method) {
        for (int i = host.messages.size() - 1; i >= 0; i--) {
            if (method.equals(host.messages.get(i).optString("method"))) {
                return host.messages.get(i);
            }
        }
        return new JSObject();
    }
}
