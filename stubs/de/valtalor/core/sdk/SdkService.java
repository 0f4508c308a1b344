// Stand-in for the ValtaLor companion app's SDK service (ComponentName "de.valtalor.connect" /
// "de.valtalor.core.sdk.SdkService"), the binder the de.valtalor SDK (AidlClient, PgManager) binds. Its binder
// implements IAidlConnectServer: it decodes each ApiObjects.Request, prints it, and answers with the Response of the
// same bundle from the state the run presents (standin.Presented):
//   valtalorScanner   scanner status (StatusRequest.Status name, e.g. "CONNECTED"; default DISCONNECTED)
//   valtalorDisplay   display type (DisplayType name, e.g. "DISPLAY_TYPE_V2"; default DISPLAY_TYPE_NOT_CONNECTED)
//   valtalorProfiles  ids of the scanner's config profiles; valtalorDevice: its visibility info (response field names)
//   valtalorImage     {data (base64), width, height}: the picture the scanner takes
// A presented valtalorBarcode {content, symbology} and a changed valtalorScanner are pushed to the registered
// IAidlConnectClient as BarcodeRequest / StatusRequest when update() is told of them.
package de.valtalor.core.sdk;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import de.valtalor.aidlconnect.apimessage.status.v1.ApiMessageStatusV1Objects.StatusCode;
import de.valtalor.aidlconnect.display.v2.DisplayApiObjectsV2;
import de.valtalor.aidlconnect.display.v2.DisplayApiObjectsV2.DisplayType;
import de.valtalor.aidlconnect.v1.IAidlConnectClient;
import de.valtalor.aidlconnect.v1.IAidlConnectServer;
import de.valtalor.aidlconnect.v1.proto.ApiObjects;
import de.valtalor.aidlconnect.v1.proto.ApiObjects.Request;
import de.valtalor.aidlconnect.v1.proto.ApiObjects.Response;
import de.valtalor.aidlconnect.v1.proto.ApiObjects.StatusRequest.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Presented;

public class SdkService extends Service {
    public static final ComponentName COMPONENT = new ComponentName("de.valtalor.connect", "de.valtalor.core.sdk.SdkService");
    private static SdkService current;

    /** Every request decoded, in order. */
    public final List<Request> received = new CopyOnWriteArrayList<>();
    private IAidlConnectClient client;
    private Status presentedScanner = presentedScanner();
    private Status scanner = presentedScanner;
    private DisplayType presentedDisplay = presentedDisplay();
    private DisplayType display = presentedDisplay;
    private JSONObject barcode = Presented.get("valtalorBarcode");
    private ApiObjects.OptionalBool scanAck = ApiObjects.OptionalBool.TRUE;
    private String activeProfile = "";

    private final IAidlConnectServer.Stub binder = new IAidlConnectServer.Stub() {
        @Override
        public byte[] executeServerCommand(byte[] bytes) throws RemoteException {
            try {
                return answer(Request.parseFrom(bytes)).toByteArray();
            } catch (InvalidProtocolBufferException e) {
                throw new RemoteException(e.getMessage());
            }
        }

        @Override
        public void registerCallback(IAidlConnectClient callback) {
            client = callback;
        }

        @Override
        public void unregisterCallback(IAidlConnectClient callback) {
            client = null;
        }
    };

    /** A fresh service when the companion app is installed, else none: the one calls and pushes reach. */
    public static SdkService install(boolean installed) {
        current = installed ? new SdkService() : null;
        return current;
    }

    public static SdkService current() {
        return current;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Takes what the run newly presents and pushes a barcode or a changed scanner status. */
    public static void update() throws RemoteException {
        SdkService service = current;
        if (service == null) {
            return;
        }
        if (presentedDisplay() != service.presentedDisplay) {
            service.presentedDisplay = service.display = presentedDisplay();
        }
        Status status = presentedScanner();
        if (status != service.presentedScanner) {
            service.presentedScanner = service.scanner = status;
            service.push(Request.newBuilder().setStatusBundle(ApiObjects.StatusRequest.newBuilder().setStatus(status)
                .setDeviceType(ApiObjects.DeviceType.MARK2)).build());
        }
        JSONObject presentedBarcode = Presented.get("valtalorBarcode");
        if (presentedBarcode != null && presentedBarcode != service.barcode) {
            service.barcode = presentedBarcode;
            service.push(Request.newBuilder().setBarcodeBundle(ApiObjects.BarcodeRequest.newBuilder()
                .setValue(presentedBarcode.optString("content")).setSymbology(presentedBarcode.optString("symbology"))).build());
        }
    }

    private static Status presentedScanner() {
        return Status.valueOf(Presented.getString("valtalorScanner", "DISCONNECTED"));
    }

    private static DisplayType presentedDisplay() {
        return DisplayType.valueOf(Presented.getString("valtalorDisplay", "DISPLAY_TYPE_NOT_CONNECTED"));
    }

    private void push(Request request) throws RemoteException {
        IAidlConnectClient target = client;
        if (target != null) {
            print("companion > ", request);
            target.executeClientCommand(request.toByteArray());
        }
    }

    private static void print(String prefix, MessageLite message) {
        String text = message.toString();
        System.out.println(prefix + text.substring(text.indexOf('\n') + 1).trim().replaceAll("\\s*\n\\s*", " "));
    }

    private synchronized Response answer(Request request) throws RemoteException {
        received.add(request);
        print("companion < ", request);
        boolean scannerOn = scanner == Status.CONNECTED;
        StatusCode onScanner = scannerOn ? StatusCode.SUCCESS : StatusCode.NOT_CONNECTED_TO_DEVICE;
        boolean displayOn = display == DisplayType.DISPLAY_TYPE_V1 || display == DisplayType.DISPLAY_TYPE_V2;
        Response.Builder response = Response.newBuilder();
        switch (request.getBundleCase()) {
            case IS_CONNECTED_BUNDLE: {
                ApiObjects.DeviceType type = request.getIsConnectedBundle().getDeviceType();
                response.setIsConnectedBundle(ApiObjects.IsConnectedResponse.newBuilder().setDeviceType(type)
                    .setConnected(type == ApiObjects.DeviceType.DEVICE3 ? displayOn : scannerOn));
                break;
            }
            case START_PAIRING_BUNDLE:
                response.setStartPairingBundle(ApiObjects.StartPairingResponse.newBuilder().setStatusCode(StatusCode.SUCCESS));
                break;
            case DISCONNECT_BUNDLE: {
                ApiObjects.DeviceType type = request.getDisconnectBundle().getDeviceType();
                boolean wasOn = type == ApiObjects.DeviceType.DEVICE3 ? displayOn : scannerOn;
                if (type == ApiObjects.DeviceType.DEVICE3) {
                    display = DisplayType.DISPLAY_TYPE_NOT_CONNECTED;
                } else {
                    scanner = Status.DISCONNECTED;
                }
                response.setDisconnectBundle(ApiObjects.DisconnectResponse.newBuilder()
                    .setStatusCode(wasOn ? StatusCode.SUCCESS : StatusCode.NOT_CONNECTED_TO_DEVICE));
                if (wasOn) {
                    push(Request.newBuilder().setStatusBundle(ApiObjects.StatusRequest.newBuilder()
                        .setStatus(Status.DISCONNECTED).setDeviceType(type)).build());
                }
                break;
            }
            case FEEDBACK_BUNDLE:
                response.setFeedbackBundle(ApiObjects.TriggerFeedbackResponse.newBuilder().setStatusCode(onScanner));
                break;
            case SET_SCREEN_BUNDLE:
                response.setSetScreenBundle(ApiObjects.SetScreenResponse.newBuilder().setStatusCode(onScanner));
                break;
            case SET_SCREEN_BUNDLE_V2:
                response.setSetScreenBundleV2(DisplayApiObjectsV2.SetScreenResponseV2.newBuilder()
                    .setStatusCode(display == DisplayType.DISPLAY_TYPE_V2 ? StatusCode.SUCCESS : StatusCode.NOT_CONNECTED_TO_DEVICE));
                break;
            case GET_CONNECTED_DISPLAY_TYPE_BUNDLE:
                response.setGetConnectedDisplayTypeBundle(DisplayApiObjectsV2.GetConnectedDisplayTypeResponse.newBuilder()
                    .setDisplayType(display));
                break;
            case SCANNER_CONFIG_BUNDLE: {
                ApiObjects.OptionalBool wanted = request.getScannerConfigBundle().getConfig().getIsDefaultScanAckEnabled();
                if (scannerOn && wanted != ApiObjects.OptionalBool.NOT_SET) {
                    scanAck = wanted;
                }
                response.setScannerConfigBundle(ApiObjects.ScannerConfigResponse.newBuilder().setStatusCode(onScanner)
                    .setConfig(ApiObjects.ScannerConfig.newBuilder().setIsDefaultScanAckEnabled(scanAck)));
                break;
            }
            case CHANGE_CONFIG_PROFILE_BUNDLE: {
                String id = request.getChangeConfigProfileBundle().getProfileId();
                boolean known = false;
                for (int i = 0; i < profiles().length(); i++) {
                    known |= profiles().optString(i).equals(id);
                }
                if (known) {
                    activeProfile = id;
                }
                response.setChangeConfigProfileBundle(ApiObjects.ChangeConfigProfileResponse.newBuilder().setProfileId(id)
                    .setStatusCode(known ? StatusCode.SUCCESS : StatusCode.INVALID_ARGUMENT));
                break;
            }
            case GET_CONFIG_PROFILES_BUNDLE: {
                ApiObjects.GetConfigProfilesResponse.Builder list = ApiObjects.GetConfigProfilesResponse.newBuilder()
                    .setStatusCode(StatusCode.SUCCESS);
                JSONArray ids = profiles();
                for (int i = 0; i < ids.length(); i++) {
                    list.addConfigProfiles(ApiObjects.ConfigProfile.newBuilder().setId(ids.optString(i))
                        .setIsActive(ids.optString(i).equals(activeProfile)));
                }
                response.setGetConfigProfilesBundle(list);
                break;
            }
            case BLOCK_TRIGGERS_BUNDLE:
                response.setBlockTriggersBundle(ApiObjects.BlockTriggersResponse.newBuilder().setStatusCode(onScanner));
                break;
            case CONFIGURE_WORKER_PERFORMANCE_GOALS_BUNDLE:
                response.setConfigureWorkerPerformanceGoalsBundle(ApiObjects.ConfigureWorkerPerformanceGoalsResponse.newBuilder()
                    .setStatusCode(StatusCode.SUCCESS));
                break;
            case OBTAIN_DEVICE_VISIBILITY_INFO_BUNDLE: {
                JSONObject device = Presented.get("valtalorDevice");
                ApiObjects.DeviceVisibilityResponse.Builder info = ApiObjects.DeviceVisibilityResponse.newBuilder()
                    .setStatusCode(scannerOn && device != null ? StatusCode.SUCCESS : StatusCode.NOT_CONNECTED_TO_DEVICE);
                if (device != null) {
                    info.setSerialNumber(device.optString("serialNumber")).setFirmwareRevision(device.optString("firmwareRevision"))
                        .setBatteryLevel(device.optInt("batteryLevel")).setModelNumber(device.optString("modelNumber"))
                        .setBceRevision(device.optString("bceRevision")).setManufacturer(device.optString("manufacturer"))
                        .setAppVersion(device.optString("appVersion"));
                }
                response.setReceiveDeviceVisibilityInfoBundle(info);
                break;
            }
            case IMAGE_BUNDLE: {
                JSONObject image = Presented.get("valtalorImage");
                ApiObjects.ImageResponse.Builder taken = ApiObjects.ImageResponse.newBuilder()
                    .setStatusCode(!scannerOn ? StatusCode.NOT_CONNECTED_TO_DEVICE : image == null ? StatusCode.TIMEOUT : StatusCode.SUCCESS);
                if (scannerOn && image != null) {
                    taken.setImage(ApiObjects.ImageResponse.Image.newBuilder().setWidth(image.optInt("width"))
                        .setHeight(image.optInt("height"))
                        .setImageData(ByteString.copyFrom(Base64.decode(image.optString("data"), Base64.DEFAULT))));
                }
                response.setImageBundle(taken);
                break;
            }
            default:
                // Requests only the companion sends (barcode, status, button, screen event, ...): no answer bundle.
                break;
        }
        return response.build();
    }

    private static JSONArray profiles() {
        try {
            return new JSONArray(Presented.getString("valtalorProfiles", "[]"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("valtalorProfiles is not a list", e);
        }
    }
}
