package net.syvelin.app;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

import net.syvelin.camera.plugin.CameraPlugin;
import net.syvelin.scanner.ScannerPlugin;
import net.syvelin.scanner.ValtaLorPlugin;
import standin.FendelinScanService;
import talnelia.syvelin.app.driver.keyboard.LegacyKeyboardPlugin;

/**
 * The start: registers the plugins on the app's activity, reads JSON lines from -Drun.input and prints each
 * result and event. A line is {"set":{...}} (Build fields such as MANUFACTURER or SDK_INT, and what the
 * stand-in devices read), {"lifecycle":"resume"}, {"plugin":..,"method":..,"data":{..}}, {"keyboard":px}
 * or {"wait":ms}. Not a test: run it with -Dtest=ExampleRun.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Keyboard.class)
public class ExampleRun {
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
                host = new Host().start(message -> System.out.println("< " + message),
                    LegacyKeyboardPlugin.class, ScannerPlugin.class, CameraPlugin.class, ValtaLorPlugin.class);
            }
            if (input.has("lifecycle")) {
                host.lifecycle(input.getString("lifecycle"));
            } else if (input.has("plugin")) {
                host.call(input.getString("plugin"), input.getString("method"),
                    input.has("data") ? input.getJSONObject("data").toString() : "{}");
            } else if (input.has("keyboard")) {
                Keyboard.show(input.getInt("keyboard"));
            } else if (input.has("wait")) {
                Thread.sleep(input.getLong("wait"));
                Host.idle();
            }
        }
    }
}
