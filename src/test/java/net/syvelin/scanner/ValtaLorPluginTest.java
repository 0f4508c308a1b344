package net.syvelin.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.getcapacitor.JSObject;

import de.valtalor.aidlconnect.v1.proto.ApiObjects.Request;
import de.valtalor.aidlconnect.v1.proto.ApiObjects.Request.BundleCase;
import de.valtalor.aidlconnect.v1.proto.ApiObjects.SetScreenRequest;
import de.valtalor.core.sdk.SdkService;

import net.syvelin.app.Host;
import net.syvelin.scanner.core.models.Symbology;
import net.syvelin.scanner.vendors.valtalor.ValtaLorSymbologyMapper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.Presented;

@RunWith(RobolectricTestRunner.class)
public class ValtaLorPluginTest {
    private Host host;

    @Before
    public void clear() {
        Presented.clear();
    }

    private void start(String presented) throws Exception {
        Host.set(new JSONObject(presented));
        host = new Host().start(ValtaLorPlugin.class);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Host.idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private JSObject call(String method, String data) throws Exception {
        int before = host.messages.size();
        host.call("ValtaLorPlugin", method, data);
        // events from the SDK's threads may come between: the call's own result is the one naming its method
        return host.messages.subList(before, host.messages.size()).stream().filter(m -> method.equals(m.optString("method")))
            .findFirst().orElseThrow();
    }

    private boolean available() {
        try {
            return call("isValtaLorAvailable", "{}").getJSONObject("resolve").getBoolean("available");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Request> sent(BundleCase bundle) {
        return SdkService.current().received.stream().filter(r -> r.getBundleCase() == bundle).collect(Collectors.toList());
    }

    private List<String> data(String event, String key) {
        return host.events(event).stream().map(e -> e.optJSONObject("data").optString(key)).collect(Collectors.toList());
    }

    @Test
    public void connectedScannerShowsFieldsGivesFeedbackAndDeliversScans() throws Exception {
        start("{valtalorCompanion: true, valtalorScanner: 'CONNECTED'}");
        await(this::available);
        assertEquals(List.of(), sent(BundleCase.START_PAIRING_BUNDLE));

        call("setDisplay", "{templateId: 'PG2', fields: [{id: 1, content: 'Order 4711'}, {id: 2, content: 'B-12'}]}");
        call("setDisplay", "{templateId: 'PG1', fields: [{id: 1, content: 'Done'}], duration: 3000}");
        for (int id : new int[] {0, 1, 7}) {
            assertTrue(call("triggerFeedback", "{feedbackSequenceId: " + id + "}").has("resolve"));
        }
        await(() -> sent(BundleCase.SET_SCREEN_BUNDLE).size() == 2 && sent(BundleCase.FEEDBACK_BUNDLE).size() == 3);
        SetScreenRequest screen = sent(BundleCase.SET_SCREEN_BUNDLE).stream().map(Request::getSetScreenBundle)
            .filter(s -> s.getTemplateId().equals("PG2")).findFirst().get();
        assertEquals(SetScreenRequest.RefreshType.DEFAULT, screen.getRefreshType());
        assertEquals(2, screen.getTemplateFields(1).getFieldId());
        assertEquals("", screen.getTemplateFields(0).getHeader());
        assertEquals("Order 4711", screen.getTemplateFields(0).getContent());
        assertEquals(SetScreenRequest.RefreshType.PARTIAL_REFRESH, sent(BundleCase.SET_SCREEN_BUNDLE).stream()
            .map(Request::getSetScreenBundle).filter(s -> s.getTemplateId().equals("PG1")).findFirst().get().getRefreshType());
        assertEquals(List.of(1, 2, 3), sent(BundleCase.FEEDBACK_BUNDLE).stream()
            .map(r -> r.getFeedbackBundle().getPredefinedFeedbackId()).sorted().collect(Collectors.toList()));

        Host.set(new JSONObject("{valtalorBarcode: {content: '4006381333931', symbology: 'EAN13'}}"));
        await(() -> host.events(ValtaLorPlugin.ON_SCAN_RECEIVED_EVENT).size() == 1);
        Host.set(new JSONObject("{valtalorBarcode: {content: 'QR-17', symbology: 'QR_CODE'}}"));
        await(() -> host.events(ValtaLorPlugin.ON_SCAN_RECEIVED_EVENT).size() == 2);
        assertEquals(List.of("4006381333931", "QR-17"), data(ValtaLorPlugin.ON_SCAN_RECEIVED_EVENT, "content"));
        assertEquals(List.of("EAN13", "QRCODE"), data(ValtaLorPlugin.ON_SCAN_RECEIVED_EVENT, "symbology"));
        assertTrue(host.events(ValtaLorPlugin.ON_SCAN_RECEIVED_EVENT).get(0).optJSONObject("data").optLong("timestampMS") > 0);
        assertEquals(List.of(), host.events(ValtaLorPlugin.ON_ERROR_RECEIVED_EVENT));
    }

    @Test
    public void withoutScannerPairsAndReportsScannerLoss() throws Exception {
        start("{valtalorCompanion: true}");
        await(() -> sent(BundleCase.START_PAIRING_BUNDLE).size() == 1
            && data(ValtaLorPlugin.ON_ERROR_RECEIVED_EVENT, "message").contains("ValtaLor scanner disconnected"));
        assertEquals("ValtaLorError", host.events(ValtaLorPlugin.ON_ERROR_RECEIVED_EVENT).get(0).optJSONObject("data").optString("type"));
        assertTrue(!available());

        Host.set(new JSONObject("{valtalorScanner: 'CONNECTED'}"));
        await(this::available);
        assertTrue(call("startPairing", "{}").has("resolve"));
        assertEquals(2, sent(BundleCase.START_PAIRING_BUNDLE).size());

        int errors = host.events(ValtaLorPlugin.ON_ERROR_RECEIVED_EVENT).size();
        Host.set(new JSONObject("{valtalorScanner: 'DISCONNECTED'}"));
        await(() -> host.events(ValtaLorPlugin.ON_ERROR_RECEIVED_EVENT).size() == errors + 1);
        assertTrue(!available());
        call("triggerFeedback", "{feedbackSequenceId: 0}");
        await(() -> data(ValtaLorPlugin.ON_ERROR_RECEIVED_EVENT, "message").contains("NOT_CONNECTED_TO_DEVICE"));
        assertEquals(List.of(), sent(BundleCase.FEEDBACK_BUNDLE));
    }

    @Test
    public void withoutCompanionDisplayAndFeedbackReportErrors() throws Exception {
        start("{valtalorCompanion: false}");
        assertNull(SdkService.current());
        assertTrue(!available());
        assertTrue(call("setDisplay", "{templateId: 'PG1', fields: [{id: 1, content: 'x'}]}").has("resolve"));
        assertTrue(call("triggerFeedback", "{feedbackSequenceId: 1}").has("resolve"));
        await(() -> data(ValtaLorPlugin.ON_ERROR_RECEIVED_EVENT, "message").equals(List.of("NOT_CONNECTED_TO_APP", "NOT_CONNECTED_TO_APP")));
    }

    @Test
    public void scansStopWhileTheActivityIsPaused() throws Exception {
        start("{valtalorCompanion: true, valtalorScanner: 'CONNECTED'}");
        host.lifecycle("resume");
        await(this::available);
        host.lifecycle("pause");
        Host.set(new JSONObject("{valtalorBarcode: {content: 'unseen', symbology: 'EAN8'}}"));
        Thread.sleep(500); // the SDK reads its subscribers when its executor delivers the scan
        host.lifecycle("resume");
        Host.set(new JSONObject("{valtalorBarcode: {content: 'seen', symbology: 'EAN8'}}"));
        await(() -> host.events(ValtaLorPlugin.ON_SCAN_RECEIVED_EVENT).size() == 1);
        Thread.sleep(100);
        assertEquals(List.of("seen"), data(ValtaLorPlugin.ON_SCAN_RECEIVED_EVENT, "content"));
    }

    @Test
    public void symbologyNamesMapExactlyElseUnknown() {
        String[][] names = {{"CODE128", "CODE128"}, {"CODE39", "CODE39"}, {"EAN13", "EAN13"}, {"EAN8", "EAN8"},
            {"UPCA", "UPCA"}, {"UPCE", "UPCE0"}, {"QR_CODE", "QRCODE"}, {"DATAMATRIX", "DATAMATRIX"}, {"PDF417", "PDF417"},
            {"AZTEC", "AZTEC"}, {"ITF", "I2OF5"}, {"CODABAR", "CODABAR"}, {"GS1_128", "EAN128"},
            {"qr_code", "UNKNOWN"}, {"UPCE1", "UNKNOWN"}, {"", "UNKNOWN"}, {null, "UNKNOWN"}};
        for (String[] name : names) {
            assertEquals(name[0], Symbology.valueOf(name[1]), ValtaLorSymbologyMapper.fromSymbologyString(name[0]));
        }
    }
}
