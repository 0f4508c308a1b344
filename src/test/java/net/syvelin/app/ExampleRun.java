package net.syvelin.app;


import net.syvelin.app.service.plugin.AppServiceSystem;
import net.syvelin.app.service.plugin.FusedLocation;
import net.syvelin.app.service.plugin.SyvelinAppServicePlugin;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.syvelin.camera.plugin.CameraPlugin;
import net.syvelin.scanner.ScannerPlugin;
import net.syvelin.scanner.ValtaLorPlugin;
import standin.FendelinScanService;
import talnelia.syvelin.app.driver.keyboard.LegacyKeyboardPlugin;

/**
 * The start: registers the plugins on the app's activity, reads JSON lines from -Drun.input and prints each
 * result and event. A line is {"set":{...}} (Build fields such as MANUFACTURER or SDK_INT, and what the
 * stand-in devices read), {"lifecycle":"resume"}, {"plugin":..,"method":..,"data":{..}}, {"keyboard":px}
 * {"wait":ms} (the app service's services, alarms and syncs run first), {"user":{...}} (AppServiceSystem.user:
 * the user grants permissions, clicks a dialog, makes files) or {"server":{"port":n,"answers":[200,500]}} (a local
 * HTTP server on 127.0.0.1 that prints each request and answers with the next status, 200 after the last).
 * In a call's data "$uploadTaskID" stands for the last upload task id a result or event held.
 * Not a test: run it with -Dtest=ExampleRun.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Keyboard.class, FusedLocation.class}, instrumentedPackages = "com.google.android.gms.location")
public class ExampleRun {
    private static final Pattern TASK_ID = Pattern.compile("\"uploadTaskID\":\"([^\"]+)\"");
    private String lastTaskId = "";

    @Test
    public void run() throws Exception {
        Host host = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("run.input")))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            JSONObject input = new JSONObject(line);
            if (input.has("set")) {
                Host.set(input.getJSONObject("set"));
                continue;
            }
            if (host == null) {
                FendelinScanService.register(); // the Fendelin device's scan service; only FendelinScanner looks it up
                host = new Host().start(message -> {
                    System.out.println("< " + message);
                    Matcher id = TASK_ID.matcher(message.toString());
                    lastTaskId = id.find() ? id.group(1) : lastTaskId;
                },
                    LegacyKeyboardPlugin.class, ScannerPlugin.class, CameraPlugin.class, ValtaLorPlugin.class,
                    SyvelinAppServicePlugin.class);
            }
            if (input.has("lifecycle")) {
                host.lifecycle(input.getString("lifecycle"));
            } else if (input.has("plugin")) {
                host.call(input.getString("plugin"), input.getString("method"),
                    input.has("data") ? input.getJSONObject("data").toString().replace("$uploadTaskID", lastTaskId) : "{}");
            } else if (input.has("keyboard")) {
                Keyboard.show(input.getInt("keyboard"));
            } else if (input.has("user")) {
                AppServiceSystem.user(host.activity, input.getJSONObject("user"));
            } else if (input.has("server")) {
                startServer(input.getJSONObject("server"));
            } else if (input.has("wait")) {
                AppServiceSystem.run(message -> System.out.println("= " + message));
                Thread.sleep(input.getLong("wait"));
                Host.idle();
            }
        }
    }

    private static void startServer(JSONObject config) throws Exception {
        JSONArray answers = config.getJSONArray("answers");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            private int count;

            @Override
            public synchronized MockResponse dispatch(RecordedRequest request) {
                int status = answers.optInt(count++, 200);
                System.out.println("= server got " + request.getMethod() + " " + request.getPath() + " Authorization: "
                    + request.getHeader("Authorization") + ", answers " + status + "\n" + request.getBody().readUtf8());
                return new MockResponse().setResponseCode(status).setBody(status < 300 ? "ok" : "failed");
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), config.getInt("port"));
    }
}
