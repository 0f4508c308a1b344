package net.syvelin.camera.plugin;

import static net.syvelin.camera.plugin.services.OverlayGeometryTest.barcode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.barcode.common.Barcode;

import net.syvelin.app.Host;
import net.syvelin.camera.plugin.activities.CameraActivity;
import net.syvelin.camera.plugin.services.CameraAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CameraPluginTest {
    private final String maker = Build.MANUFACTURER;
    private Host host;

    @After
    public void restoreMaker() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
    }

    private Host start() {
        host = new Host().start(CameraPlugin.class);
        host.lifecycle("resume");
        return host;
    }

    private CameraActivity screen() {
        return (CameraActivity) host.launched.get(0).get();
    }

    private String result() {
        return host.messages.get(host.messages.size() - 1).opt("resolve").toString();
    }

    private List<String> events(String name) {
        return host.events(name).stream().map(m -> m.opt("data").toString()).collect(Collectors.toList());
    }

    private static void answer(Activity activity, int grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {grant});
        Host.idle();
    }

    @Test
    public void scanningReportsEachNewCodeOnceUntilStopped() throws Exception {
        start().call("Camera", "startScanning", "{\"toolbarTitle\":\"Scan\",\"toolbarSubtitle\":\"Parcel\","
            + "\"renderBarcodeTexts\":true,\"themes\":{\"primary\":{\"background\":\"#1565C0\",\"foreground\":\"#FFFFFF\"}}}");
        CameraActivity screen = screen();
        Toolbar toolbar = screen.findViewById(R.id.barcode_capture_toolbar);
        assertEquals("Scan / Parcel / ff1565c0", toolbar.getTitle() + " / " + toolbar.getSubtitle() + " / "
            + Integer.toHexString(((ColorDrawable) toolbar.getBackground()).getColor()));
        assertEquals(View.GONE, screen.findViewById(R.id.barcode_capture_image_capture_button).getVisibility());

        // what the detector hands the screen's analyzer for two frames
        Object analyzer = ReflectionHelpers.getField(ReflectionHelpers.getField(
            ReflectionHelpers.getField(screen, "cameraAdapter"), "imageAnalysis"), "mSubscribedAnalyzer");
        Consumer<List<Barcode>> recognized = ReflectionHelpers.getField(analyzer, "onBarcodesRecognized");
        recognized.accept(List.of(barcode("4006381333931", Barcode.FORMAT_EAN_13, Barcode.TYPE_PRODUCT, null)));
        recognized.accept(List.of(barcode("4006381333931", Barcode.FORMAT_EAN_13, Barcode.TYPE_PRODUCT, null),
            barcode("ABC", Barcode.FORMAT_QR_CODE, Barcode.TYPE_TEXT, null)));
        Host.idle();
        assertEquals(List.of("{\"barcodeResult\":{\"content\":\"4006381333931\",\"barcodeType\":32,\"contentFormat\":5}}",
            "{\"barcodeResult\":{\"content\":\"ABC\",\"barcodeType\":256,\"contentFormat\":7}}"), events("CODE_SCANNED"));

        // a frame without an image is handed back, so the camera sends the next one
        List<String> frameCalls = new ArrayList<>();
        ((ImageAnalysis.Analyzer) analyzer).analyze((ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(),
            new Class<?>[] {ImageProxy.class}, (proxy, method, args) -> {
                frameCalls.add(method.getName());
                return null;
            }));
        assertEquals(List.of("getImage", "close"), frameCalls);

        host.call("Camera", "stopAllRunningInstances", "{}");
        assertTrue(host.launched.isEmpty());
        assertEquals(List.of("{}"), events("SCANNER_CLOSED"));

        // once the app's activity is gone, the plugin hears no more
        host.lifecycle("pause");
        host.lifecycle("stop");
        host.lifecycle("destroy");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("net.syvelin.camera.plugin.CameraActivityStopped")
            .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Host.idle();
        assertEquals(1, events("SCANNER_CLOSED").size());
    }

    @Test
    public void photoModeShowsItsLabelAndReportsEachPictureAlsoAfterARestart() throws Exception {
        start().call("Camera", "startCamera", "{\"toolbarTitle\":\"Photo\",\"overlay\":{\"bottomLabel\":{\"labelText\":\"Whole parcel\"}}}");
        CameraActivity screen = screen();
        TextView label = screen.findViewById(R.id.camera_overlay_label);
        assertEquals("Whole parcel", label.getText().toString());
        host.call("Camera", "updateOverlay", "{\"bottomLabel\":{\"labelText\":\"Closer\"}}");
        assertEquals("Closer " + View.VISIBLE, label.getText() + " " + label.getVisibility());
        host.call("Camera", "updateOverlay", "{\"bottomLabel\":{\"labelText\":\"\"}}");
        assertEquals(View.INVISIBLE, label.getVisibility());

        // away and back (stop, restart), then the camera saves a picture
        ActivityController<? extends Activity> controller = host.launched.get(0);
        controller.pause().stop().restart().resume();
        ReflectionHelpers.setField(screen, "cameraAdapter", new CameraAdapter() {
            @Override
            public void takePhoto(Context context, java.util.function.Consumer<Uri> onFileSaved,
                                  java.util.function.Consumer<Boolean> onCompleted) {
                onFileSaved.accept(Uri.parse("file:///cache/syvelin/camera/photos/Image_1.jpg"));
                onCompleted.accept(true);
            }
        });
        View capture = screen.findViewById(R.id.barcode_capture_image_capture_button);
        capture.performClick();
        Host.idle();
        assertEquals("file:///cache/syvelin/camera/photos/Image_1.jpg", host.events("PICTURE_TAKEN").get(0)
            .getJSONObject("data").getJSONObject("image").getString("imageUri"));

        controller.pause().stop();
        host.call("Camera", "stopAllRunningInstances", "{}");
        assertTrue(host.launched.isEmpty());
    }

    @Test
    public void permissionStateFollowsTheAnswerAndTheScreenClosesWithoutCamera() throws Exception {
        start().call("Camera", "checkPermissions", "{}");
        assertEquals("{\"state\":\"prompt\"}", result());
        host.call("Camera", "requestPermissions", "{}");
        answer(host.activity, PackageManager.PERMISSION_DENIED);
        assertEquals("{\"state\":\"denied\"}", result());

        host.call("Camera", "startCamera", "{}");
        answer(screen(), PackageManager.PERMISSION_DENIED);
        assertEquals("Cannot start camera without camera permissions", ShadowToast.getTextOfLatestToast());
        host.runActivities();
        assertTrue(host.launched.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.call("Camera", "checkPermissions", "{}");
        assertEquals("{\"state\":\"granted\"}", result());
        host.call("Camera", "startScanning", "{}");
        for (int i = 0; i < 100 && !host.launched.isEmpty(); i++) { // CameraX looks for a camera in the background
            Thread.sleep(50);
            Host.idle();
            host.runActivities();
        }
        assertEquals("The camera could not be started", ShadowToast.getTextOfLatestToast());
        assertTrue(host.launched.isEmpty());
        assertEquals(2, events("SCANNER_CLOSED").size());
    }

    @Test
    public void m3ScannerIsOffWhileTheScreenRuns() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "M3Mobile");
        start().call("Camera", "getScannerStatus", "{}");
        assertEquals("{\"isOperational\":true}", result());
        host.call("Camera", "startCamera", "{}");
        assertEquals(false, com.m3.sdk.scannerlib.Barcode.isScannerOn());
        host.call("Camera", "stopAllRunningInstances", "{}");
        assertEquals(true, com.m3.sdk.scannerlib.Barcode.isScannerOn());
    }
}
