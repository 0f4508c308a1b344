package de.valtalor.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import de.valtalor.aidlconnect.apimessage.status.v1.ApiMessageStatusV1Objects.StatusCode;
import de.valtalor.aidlconnect.display.v2.DisplayApiObjectsV2;
import de.valtalor.aidlconnect.display.v2.screenview.templates.v2.WorkflowViewObjectsV2;
import de.valtalor.aidlconnect.v1.IAidlConnectClient;
import de.valtalor.aidlconnect.v1.IAidlConnectServer;
import de.valtalor.aidlconnect.v1.proto.ApiObjects;
import de.valtalor.aidlconnect.v1.proto.ApiObjects.Request;
import de.valtalor.aidlconnect.v1.proto.ApiObjects.Request.BundleCase;
import de.valtalor.aidlconnect.v1.sdk.aidl.exceptions.BadTypeException;
import de.valtalor.core.sdk.SdkService;
import de.valtalor.sdk.button.BlockPgTriggersParams;
import de.valtalor.sdk.button.IBlockPgTriggersCallback;
import de.valtalor.sdk.commands.PgCommand;
import de.valtalor.sdk.configuration.IPgConfigProfileCallback;
import de.valtalor.sdk.configuration.IPgGetConfigProfilesCallback;
import de.valtalor.sdk.configuration.IPgScannerConfigurationChangeOutput;
import de.valtalor.sdk.configuration.PgConfigProfile;
import de.valtalor.sdk.display.IDisplayOutput;
import de.valtalor.sdk.display.IPgSetScreenCallback;
import de.valtalor.sdk.display.model.v2.DisplayType;
import de.valtalor.sdk.display.model.v2.PgScreen;
import de.valtalor.sdk.display.model.v2.PgScreenComponent;
import de.valtalor.sdk.display.model.v2.PgScreenView.TemplateV2.WorkflowView;
import de.valtalor.sdk.scanner.IPgDeviceVisibilityCallback;
import de.valtalor.sdk.scanner.IPgFeedbackCallback;
import de.valtalor.sdk.scanner.IPgImageCallback;
import de.valtalor.sdk.scanner.IPgScannerConfigCallback;
import de.valtalor.sdk.scanner.IScannerOutput;
import de.valtalor.sdk.scanner.ImageResolution;
import de.valtalor.sdk.scanner.PgImage;
import de.valtalor.sdk.scanner.PgImageConfig;
import de.valtalor.sdk.scanner.PgPredefinedFeedback;
import de.valtalor.sdk.scanner.PgScannerConfig;
import de.valtalor.sdk.utils.IPgSetActivityGoalsCallback;
import de.valtalor.sdk.workerperformance.PgActivityGoals;

import net.syvelin.app.Host;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import standin.Presented;

/** The SDK's own calls through PgManager, bound to the companion stand-in (or, for the reply rules, a test double). */
@RunWith(RobolectricTestRunner.class)
public class PgManagerTest {
    private final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
    private Object[] lastArgs;
    private PgManager manager;
    private Host host;

    @Before
    public void bind() throws Exception {
        Presented.clear();
        Host.set(new JSONObject("{valtalorCompanion: true, valtalorScanner: 'CONNECTED', valtalorDisplay: 'DISPLAY_TYPE_V2',"
            + " valtalorProfiles: ['p1', 'p2'], valtalorImage: {data: 'AQID', width: 3, height: 1},"
            + " valtalorDevice: {serialNumber: 'S-1', firmwareRevision: 'F2', batteryLevel: 80, modelNumber: 'M',"
            + " bceRevision: 'B', manufacturer: 'V', appVersion: '1.0'}}"));
        host = new Host().start();
    }

    private void connect() throws InterruptedException {
        manager = new PgManager();
        manager.subscribeToServiceEvents(record(IServiceOutput.class));
        assertTrue(manager.ensureConnectionToService(RuntimeEnvironment.getApplication()));
        Host.idle();
        expect("onServiceConnected");
        assertTrue(manager.isConnectedToService());
    }

    /** A callback of that type that records each call as "name [args]". */
    @SuppressWarnings("unchecked")
    private <T> T record(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
                default: calls.add(new Object[] {method.getName(), args == null ? new Object[0] : args}); return null;
            }
        });
    }

    /** Waits for the next call named so (skipping others) and returns it as "name [args]". */
    private String expect(String name) throws InterruptedException {
        for (Object[] call; (call = calls.poll(10, TimeUnit.SECONDS)) != null; ) {
            lastArgs = (Object[]) call[1];
            if (call[0].equals(name)) {
                return name + " " + Arrays.deepToString(lastArgs);
            }
        }
        throw new AssertionError("no " + name);
    }

    private static List<Request> sent(BundleCase bundle) {
        return SdkService.current().received.stream().filter(r -> r.getBundleCase() == bundle).collect(Collectors.toList());
    }

    @Test
    public void connectsOpensCompanionScreensAndDisconnectsScannerAndDisplay() throws Exception {
        connect();
        manager.subscribeToScans(record(IScannerOutput.class));
        manager.subscribeToDisplayEvents(record(IDisplayOutput.class));
        assertTrue(manager.isConnectedToScanner());
        assertTrue(manager.isConnectedToDisplay());
        assertEquals(DisplayType.V2, manager.getConnectedDisplayType());
        assertTrue(manager.startPairingFromPinnedActivity(host.activity));
        assertEquals("de.valtalor.coreui.activities.PairingActivity",
            shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(manager.showPickDisplayOrientationDialog(host.activity));
        assertEquals("de.valtalor.coreui.activities.DisplayOrientationActivity",
            shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());

        assertTrue(manager.disconnectDisplay());
        expect("onDisplayDisconnected");
        assertFalse(manager.isConnectedToDisplay());
        assertEquals(DisplayType.NOT_CONNECTED, manager.getConnectedDisplayType());
        assertTrue(manager.disconnectScanner());
        expect("onScannerDisconnected");
        assertFalse(manager.isConnectedToScanner());
        assertEquals(List.of(ApiObjects.DeviceType.DEVICE3, ApiObjects.DeviceType.MARK2), sent(BundleCase.DISCONNECT_BUNDLE).stream()
            .map(r -> r.getDisconnectBundle().getDeviceType()).collect(Collectors.toList()));
        assertFalse(manager.disconnectScanner());
    }

    @Test
    public void setsV2ScreensWhileTheDisplayIsConnected() throws Exception {
        connect();
        PgScreen screen = new PgScreen("screen1", new WorkflowView[] {
            new WorkflowView.PgWork1T1("view1", new PgScreenComponent.TextField("f1", "Order", "4711"), "Title")});
        manager.setScreen(screen.toCommand(), record(IPgSetScreenCallback.class));
        expect("onSuccess");
        DisplayApiObjectsV2.SetScreenRequestV2 v2 = sent(BundleCase.SET_SCREEN_BUNDLE_V2).get(0).getSetScreenBundleV2();
        assertEquals("screen1", v2.getScreenId());
        assertEquals("view1", v2.getInitiallyActiveScreenViewId());
        assertEquals("view1", v2.getScreenViews(0).getTemplateV2().getReferenceId());
        WorkflowViewObjectsV2.PgWork1T1 view = v2.getScreenViews(0).getTemplateV2().getWorkflowView().getPgWork1T1();
        assertEquals("Title", view.getTitleText());
        assertEquals("4711", view.getFieldMain().getContentText());
        assertEquals("Order", view.getFieldMain().getHeaderText());

        Host.set(new JSONObject("{valtalorDisplay: 'DISPLAY_TYPE_NOT_CONNECTED'}"));
        manager.setScreen(screen.toCommand(), record(IPgSetScreenCallback.class));
        assertEquals("onError [NOT_CONNECTED_TO_DEVICE: Had an exception talking to the service]", expect("onError"));
    }

    @Test
    public void triggersFeedbackTakesImagesAndKeepsScannerConfig() throws Exception {
        connect();
        manager.triggerFeedback(PgPredefinedFeedback.ERROR, record(IPgFeedbackCallback.class));
        expect("onSuccess");
        assertEquals(2, sent(BundleCase.FEEDBACK_BUNDLE).get(0).getFeedbackBundle().getPredefinedFeedbackId());

        manager.takeImage(new PgImageConfig(4, ImageResolution.RESOLUTION_640_480, 1000).toCommand(), record(IPgImageCallback.class));
        assertEquals("onError [INVALID_ARGUMENT]", expect("onError"));
        assertEquals(List.of(), sent(BundleCase.IMAGE_BUNDLE));
        manager.takeImage(new PgImageConfig(20, ImageResolution.RESOLUTION_1280_960, 1000).toCommand(), record(IPgImageCallback.class));
        expect("onImageReceived");
        PgImage image = (PgImage) lastArgs[0];
        assertArrayEquals(new byte[] {1, 2, 3}, image.getBytes());
        assertEquals(3, image.getWidth());
        ApiObjects.ImageRequest imageRequest = sent(BundleCase.IMAGE_BUNDLE).get(0).getImageBundle();
        assertEquals(1000, imageRequest.getTimeout());
        assertEquals(20, imageRequest.getConfig().getJpegQuality());
        assertEquals(ApiObjects.ImageRequest.ImageConfig.ImageResolution.HIGH, imageRequest.getConfig().getImageResolution());

        manager.setScannerConfig(new PgScannerConfig(false), record(IPgScannerConfigCallback.class));
        assertEquals("onScannerConfigSuccess [PgScannerConfig(isDefaultScanAckEnabled=false)]", expect("onScannerConfigSuccess"));
        manager.getScannerConfig(record(IPgScannerConfigCallback.class));
        assertEquals("onScannerConfigSuccess [PgScannerConfig(isDefaultScanAckEnabled=false)]", expect("onScannerConfigSuccess"));
    }

    @Test
    public void changesProfilesBlocksTriggersSetsGoalsAndReadsDeviceInfo() throws Exception {
        connect();
        manager.changeConfigProfile(new PgCommand<>(new PgConfigProfile("p2")), record(IPgConfigProfileCallback.class));
        assertEquals("onConfigProfileChanged [PgConfigProfile(profileId=p2, isActive=true)]", expect("onConfigProfileChanged"));
        manager.changeConfigProfile(new PgCommand<>(new PgConfigProfile("p9")), record(IPgConfigProfileCallback.class));
        assertEquals("onError [INVALID_ARGUMENT]", expect("onError"));
        manager.getConfigProfiles(record(IPgGetConfigProfilesCallback.class));
        assertEquals("onConfigProfilesReceived [[PgConfigProfile(profileId=p1, isActive=false), PgConfigProfile(profileId=p2, isActive=true)]]",
            expect("onConfigProfilesReceived"));

        manager.blockPgTrigger(new PgCommand<>(new BlockPgTriggersParams(List.of(), List.of(), 10000, true)),
            record(IBlockPgTriggersCallback.class));
        expect("onBlockTriggersCommandSuccess");
        ApiObjects.BlockTriggersRequest block = sent(BundleCase.BLOCK_TRIGGERS_BUNDLE).get(0).getBlockTriggersBundle();
        assertTrue(block.getBlockAll());
        assertEquals(ApiObjects.Trigger.Gesture.SINGLE_CLICK, block.getBlocked(0).getGesture());
        assertEquals(10000, block.getBlockingTimeoutMs());

        manager.setActivityGoals(new PgActivityGoals(0, 1, 1.0).toCommand(), record(IPgSetActivityGoalsCallback.class));
        assertEquals("onError [INVALID_ARGUMENT]", expect("onError"));
        manager.setActivityGoals(new PgActivityGoals().toCommand(), record(IPgSetActivityGoalsCallback.class));
        expect("onSuccess");
        ApiObjects.ConfigureWorkerPerformanceGoalsRequest goals = sent(BundleCase.CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE).get(0)
            .getConfigureWorkerPerformanceGoalsBundle();
        assertEquals(List.of(10000, 650, 1.5), List.of(goals.getTotalScans(), goals.getTotalSteps(), goals.getAverageScanTime()));
        assertEquals(1, sent(BundleCase.CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE).size());

        manager.obtainDeviceVisibilityInfo(record(IPgDeviceVisibilityCallback.class));
        assertEquals("onDeviceVisibilityInfoObtained [DeviceVisibilityInfo(serialNumber=S-1, firmwareRevision=F2, batteryLevel=80,"
            + " modelNumber=M, bceRevision=B, manufacturer=V, appVersion=1.0)]", expect("onDeviceVisibilityInfoObtained"));
    }

    @Test
    public void repliesCarryTheRequestsBundleElseFail() throws Exception {
        // a companion double that keeps the client and answers every request with an empty response
        IAidlConnectClient[] client = new IAidlConnectClient[1];
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(SdkService.COMPONENT), SdkService.COMPONENT,
            new IAidlConnectServer.Stub() {
                @Override public byte[] executeServerCommand(byte[] bytes) {
                    return ApiObjects.Response.getDefaultInstance().toByteArray();
                }

                @Override public void registerCallback(IAidlConnectClient callback) {
                    client[0] = callback;
                }

                @Override public void unregisterCallback(IAidlConnectClient callback) {
                }
            });
        manager = new PgManager();
        manager.ensureConnectionToService(RuntimeEnvironment.getApplication());
        assertThrows(BadTypeException.class, Host::idle); // the connect-time IsConnected gets no is_connected reply
        assertNotNull(client[0]);
        assertThrows(BadTypeException.class, manager::isConnectedToScanner);
        assertEquals(DisplayType.UNKNOWN, manager.getConnectedDisplayType());
        manager.triggerFeedback(PgPredefinedFeedback.SUCCESS, record(IPgFeedbackCallback.class));
        assertEquals("onError [OTHER_ERROR]", expect("onError"));

        manager.subscribeToScans(record(IScannerOutput.class));
        manager.subscribeToDisplayEvents(record(IDisplayOutput.class));
        manager.subscribeToPgScannerConfigurationChanges(record(IPgScannerConfigurationChangeOutput.class));
        Request barcode = Request.newBuilder().setBarcodeBundle(ApiObjects.BarcodeRequest.newBuilder().setValue("42").setSymbology("ITF")).build();
        assertEquals(ApiObjects.Response.BundleCase.BARCODE_BUNDLE,
            ApiObjects.Response.parseFrom(client[0].executeClientCommand(barcode.toByteArray())).getBundleCase());
        assertEquals("onBarcodeScanned [BarcodeScanResults(barcodeContent=42, symbology=ITF, screenContext=null)]", expect("onBarcodeScanned"));
        client[0].executeClientCommand(Request.newBuilder().setStatusBundle(ApiObjects.StatusRequest.newBuilder()
            .setDeviceType(ApiObjects.DeviceType.DEVICE3).setStatus(ApiObjects.StatusRequest.Status.CONNECTED)).build().toByteArray());
        expect("onDisplayConnected");
        client[0].executeClientCommand(Request.newBuilder().setScannerConfigurationChangeBundle(ApiObjects.ScannerConfigurationChangeRequest
            .newBuilder().setStatusCode(StatusCode.TIMEOUT))
            .build().toByteArray());
        assertEquals("onScannerConfigurationChange [PgScannerConfigurationChangeResult(scannerConfigurationChangeStatus=Error(cause=TIMEOUT))]",
            expect("onScannerConfigurationChange"));
        assertThrows(BadTypeException.class, () -> client[0].executeClientCommand(Request.newBuilder()
            .setIsConnectedBundle(ApiObjects.IsConnectedRequest.getDefaultInstance()).build().toByteArray()));
    }
}
