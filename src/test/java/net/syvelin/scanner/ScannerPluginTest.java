package net.syvelin.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendelin.autoid.sdk.scan.util.ScanManagerServiceConnection;
import com.getcapacitor.JSObject;

import net.syvelin.app.Host;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import standin.FendelinScanService;
import standin.Presented;

@RunWith(RobolectricTestRunner.class)
public class ScannerPluginTest {

    @After
    public void clearPresented() {
        Presented.clear();
    }

    private static Host resumed(String settings) throws Exception {
        Host.set(new JSONObject(settings));
        Host host = new Host().start(ScannerPlugin.class);
        host.lifecycle("resume");
        return host;
    }

    private static JSONObject status(Host host) throws Exception {
        host.call("ScannerPlugin", "getStatus", "{}");
        return host.messages.get(host.messages.size() - 1).getJSONObject("resolve");
    }

    private static JSONObject lastScan(Host host) {
        java.util.List<JSObject> scans = host.events("onScanReceived");
        return scans.get(scans.size() - 1).optJSONObject("data");
    }

    @Test
    public void noOpScannerResolvesEverythingAndNeverScans() throws Exception {
        Host host = resumed("{\"MANUFACTURER\":\"robolectric\",\"urovo\":{\"content\":\"4006381333931\",\"type\":11}}");
        host.call("ScannerPlugin", "startScanner", "{}");
        host.call("ScannerPlugin", "startDecoding", "{}");

        assertEquals("{\"type\":\"NOOP\",\"isOperational\":true,\"supportedSymbologies\":[],\"scannerConfig\":{}}",
                status(host).toString());
        assertTrue(host.events("onScanReceived").isEmpty());
        assertTrue(host.events("onErrorReceived").isEmpty());
    }

    @Test
    public void urovoScanArrivesOnceTheEngineSendsIntents() throws Exception {
        Host host = resumed("{\"MANUFACTURER\":\"UROVO\",\"urovo\":{\"content\":\"4006381333931\",\"type\":11}}");
        host.call("ScannerPlugin", "startDecoding", "{}");
        assertTrue(host.events("onScanReceived").isEmpty());

        host.call("ScannerPlugin", "configureScanner", "{}");
        host.call("ScannerPlugin", "startDecoding", "{}");

        JSONObject scan = lastScan(host);
        assertEquals("4006381333931", scan.getString("content"));
        assertEquals("EAN13", scan.getString("symbology"));
        assertEquals("UROVO", scan.getString("source"));
        assertEquals("UROVO", status(host).getString("type"));

        // A pause and resume leaves one receiver, so the next scan arrives once.
        host.lifecycle("pause");
        host.lifecycle("resume");
        host.call("ScannerPlugin", "startDecoding", "{}");
        assertEquals(2, host.events("onScanReceived").size());
    }

    @Test
    public void chainwayScanArrivesAndAFailedDecodeIsAnError() throws Exception {
        Host host = resumed("{\"MANUFACTURER\":\"Chainway\",\"chainway\":{\"content\":\"ABC\",\"code\":25}}");
        host.call("ScannerPlugin", "startDecoding", "{}");

        JSONObject scan = lastScan(host);
        assertEquals("ABC", scan.getString("content"));
        assertEquals("QRCODE", scan.getString("symbology"));
        assertEquals("CHAINWAY", scan.getString("source"));
        assertTrue(status(host).getBoolean("isOperational"));

        Host.set(new JSONObject("{\"chainway\":{\"result\":-2}}"));
        host.call("ScannerPlugin", "startDecoding", "{}");
        assertEquals("Chainway scan engine reported a failed decode: decode failed",
                host.events("onErrorReceived").get(0).getJSONObject("data").getString("message"));

        // pause closes the decoder (a process-wide singleton) and stops the broadcasts
        host.lifecycle("pause");
        assertEquals(false, status(host).getBoolean("isOperational"));
    }

    @Test
    public void fendelinScanArrivesThroughTheScanService() throws Exception {
        FendelinScanService.register();
        Host host = resumed("{\"MANUFACTURER\":\"Fendelin\",\"fendelin\":{\"content\":\"HELLO\",\"codeType\":\"QR Code\"}}");
        host.call("ScannerPlugin", "startDecoding", "{}");

        JSONObject scan = lastScan(host);
        assertEquals("HELLO", scan.getString("content"));
        assertEquals("QRCODE", scan.getString("symbology"));
        assertEquals("FENDELIN", scan.getString("source"));
        assertTrue(host.events("onErrorReceived").isEmpty());
        assertTrue(status(host).getBoolean("isOperational"));
    }

    @Test
    public void configurationFailureOnLoadBecomesAnErrorEvent() throws Exception {
        ShadowServiceManager.setServiceAvailability(ScanManagerServiceConnection.SERVICE_NAME, false);
        Host host = resumed("{\"MANUFACTURER\":\"Fendelin\"}");

        assertEquals("SCANNER_MANAGER_CONFIGURATION_ERROR encountered and error",
                host.events("onErrorReceived").get(0).getJSONObject("data").getString("message"));
        assertEquals(false, status(host).getBoolean("isOperational"));
    }
}
