/*
 * Bridges Capacitor JavaScript calls to a ScannerAdapter. load chooses the adapter by device
 * manufacturer and sets up receivers that turn scanned-barcode, captured-image and camera-stopped
 * broadcasts into listener events. The receivers are registered on every resume and unregistered
 * on destroy. Each plugin method runs through tryExecuteCall, so any exception rejects the call
 * and does not escape. updateOverlay reaches the open CameraActivity through a static reference
 * set with setCurrentCameraActivity.
 */
package net.syvelin.camera.plugin;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;
import com.getcapacitor.annotation.PermissionCallback;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.syvelin.camera.plugin.activities.CameraActivity;
import net.syvelin.camera.plugin.adapters.M3ScannerAdapter;
import net.syvelin.camera.plugin.broadcast.receivers.BarcodeRecognizedBroadcastReceiver;
import net.syvelin.camera.plugin.broadcast.receivers.CameraActivityStoppedBroadcastReceiver;
import net.syvelin.camera.plugin.broadcast.receivers.ImageCapturedBroadcastReceiver;
import net.syvelin.camera.plugin.broadcast.receivers.RegistrableBroadcastReceiver;
import net.syvelin.camera.plugin.dtos.BarcodeScannerResultDTO;
import net.syvelin.camera.plugin.dtos.OverlayDTO;
import net.syvelin.camera.plugin.dtos.StartImageCaptureDTO;
import net.syvelin.camera.plugin.dtos.StartScanningParamsDTO;
import net.syvelin.camera.plugin.helpers.JSONHelper;

@CapacitorPlugin(name = "Camera", permissions = {@Permission(alias = "default", strings = "android.permission.CAMERA")})
public class CameraPlugin extends Plugin {
    public static final String EVENT_CODE_SCANNED = "CODE_SCANNED";
    public static final String EVENT_PICTURE_TAKEN = "PICTURE_TAKEN";
    public static final String EVENT_SCANNER_CLOSED = "SCANNER_CLOSED";

    List<RegistrableBroadcastReceiver> registrableBroadcastReceivers;
    private ScannerAdapter implementation;

    // Static so the activity can register itself without holding the plugin instance;
    // updateOverlay treats null as no camera screen open.
    private static CameraActivity currentCameraActivity;

    @Override
    public void load() {
        // The lambdas below sit inside an anonymous ArrayList subclass, where this would mean the
        // list, so the plugin is captured under another name.
        var that = this;
        implementation = getResponsibleScannerAdapter(getActivity());

        // Double-brace initialisation: the capacity of 1 is only a starting size, and the list
        // grows to hold all three receivers.
        registrableBroadcastReceivers = new ArrayList<>(1) {{
            add(new BarcodeRecognizedBroadcastReceiver(barcodeResult -> {
                BarcodeScannerResultDTO resultDTO = new BarcodeScannerResultDTO();
                resultDTO.barcodeResult = barcodeResult;
                that.notifyListeners(EVENT_CODE_SCANNED, JSONHelper.toJSObject(resultDTO));
            }));

            add(new ImageCapturedBroadcastReceiver(imageResult -> {
                Log.d("net.syvelin.camera.plugin", "image received - " + imageResult.localImage.uri);
                that.notifyListeners(EVENT_PICTURE_TAKEN, JSONHelper.toJSObject(imageResult));
            }));

            // When the camera screen stops, listeners hear about it first and then the adapter is
            // told to stop the camera; for the default adapter that call does nothing.
            add(new CameraActivityStoppedBroadcastReceiver(() -> {
                that.notifyListeners(EVENT_SCANNER_CLOSED, new JSObject());
                implementation.stopCamera();
            }));
        }};
    }

    public static void setCurrentCameraActivity(CameraActivity currentCameraActivity) {
        CameraPlugin.currentCameraActivity = currentCameraActivity;
    }

    @Override
    public void handleOnResume() {
        super.handleOnResume();

        // Receivers are registered on each resume and removed only in handleOnDestroy.
        for (RegistrableBroadcastReceiver receiver : registrableBroadcastReceivers) {
            receiver.register(getContext());
        }
    }

    @Override
    public void handleOnDestroy() {
        super.handleOnDestroy();

        for (RegistrableBroadcastReceiver receiver: registrableBroadcastReceivers) {
            receiver.unregister(getContext());
        }
    }

    @Override
    @PluginMethod
    public void checkPermissions(PluginCall call) {
        tryExecuteCall(call, () -> {
            // The alias "default" matches the @Permission declaration for the camera permission on
            // the class.
            var state = getPermissionState("default");
            var result = new JsonObject();
            result.addProperty("state", state.toString());

            call.resolve(JSONHelper.toJSObject(result));
        });
    }

    @Override
    @PluginMethod
    public void requestPermissions(PluginCall call) {
        // The callback is named by string, so the method requestPermissionsPermissionCallback must
        // keep that exact name.
        tryExecuteCall(call, () -> requestAllPermissions(call, "requestPermissionsPermissionCallback"));
    }

    @PermissionCallback
    public void requestPermissionsPermissionCallback(PluginCall call) {
        // The request answers with the same {state} object as checkPermissions, for example
        // {"state":"granted"}.
        checkPermissions(call);
    }

    @PluginMethod
    public void startScanning(PluginCall call) {
        tryExecuteCall(call, () -> {
            var parameters = JSONHelper.deserialize(call, StartScanningParamsDTO.class);
            implementation.startScanner(parameters);
            call.resolve();
        });
    }

    @PluginMethod
    public void stopAllRunningInstances(PluginCall call) {
        tryExecuteCall(call, () -> {
            implementation.stopScanner();
            call.resolve();
        });
    }

    @PluginMethod
    public void getScannerStatus(PluginCall call) {
        tryExecuteCall(call, () -> call.resolve(JSONHelper.toJSObject(implementation.getScannerStatus())));
    }

    @PluginMethod
    public void startCamera(PluginCall call) {
        tryExecuteCall(call, () -> {
            var parameters = JSONHelper.deserialize(call, StartImageCaptureDTO.class);
            implementation.startCamera(parameters);
            call.resolve();
        });
    }

    @PluginMethod
    public void updateOverlay(PluginCall call) {
        tryExecuteCall(call, () -> {
            var dto = JSONHelper.deserialize(call, OverlayDTO.class);

            // The overlay change is posted to the activity's UI thread because views may only be
            // changed there; the call resolves without waiting for it, and also when no activity
            // is open.
            if (currentCameraActivity != null) {
                currentCameraActivity.runOnUiThread(() -> currentCameraActivity.updateOverlayView(dto));
            }

            call.resolve();
        });
    }

    // Wraps each plugin method so that a thrown exception becomes a rejected call with a fixed
    // message.
    private void tryExecuteCall(PluginCall call, ThrowingRunnable callback){
        try {
            callback.run();
        } catch (Exception ex) {
            call.reject("Error while executing method!", ex);
        }
    }

    private ScannerAdapter getResponsibleScannerAdapter(Activity activity) {
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer is compared without regard to case, so any capitalisation of the string
        // selects the vendor adapter; every other device gets DefaultCamera.
        if (manufacturer.equalsIgnoreCase("M3Mobile")) {
            return new M3ScannerAdapter(activity);
        }

        return new DefaultCamera(activity);
    }

    // Unlike Runnable, this can throw checked exceptions, which tryExecuteCall then catches.
    private interface ThrowingRunnable {
        void run() throws Exception;
    }
}
