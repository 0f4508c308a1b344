// Stand-in for the Fendelin scan service: the device's system service behind IScanManagerService that the
// SDK (com.fendelin.autoid.sdk ScanManager, DeviceInfo, ExecuteActionUtil) reaches through
// ScanManagerServiceConnection. It keeps the parameters written in edit sessions (one set per config group),
// the listeners and the trigger lock. read() decodes the barcode the run presents (Presented key "fendelin":
// {"content":"HELLO","codeType":"QR"}; none presented: the read times out) and sends it to each data
// listener; device info answers from Presented key "fendelinDevice" ({"serial","wifiMac","bluetoothMac",
// "imei","esimImei"}) and Build.MODEL. The OCR licences ("ocr.activated", "ocr2.activated") are never
// activated. register() puts it where the connection looks for it.
package standin;

import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.fendelin.autoid.sdk.scan.DecodeData;
import com.fendelin.autoid.sdk.scan.DecodeResult;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.IScanManagerServiceDataListener;
import com.fendelin.autoid.sdk.scan.IScanManagerServiceStatusListener;
import com.fendelin.autoid.sdk.scan.MultipleDecodeData;
import com.fendelin.autoid.sdk.scan.MultipleDecodeResult;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;
import com.fendelin.autoid.sdk.scan.util.ScanManagerServiceConnection;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FendelinScanService extends IScanManagerService.Stub {
    // the SdkStatus codes the service answers with
    private static final int SUCCESS = 0, NOT_PERMIT = -2, INVALID_PARAM = -3, ALREADY_EXIST = -4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IScanManagerServiceDataListener> dataListeners = new ArrayList<>();
    private final List<IScanManagerServiceStatusListener> statusListeners = new ArrayList<>();
    private final Map<Integer, Map<String, UpdateParam>> groups = new HashMap<>();
    private Map<String, UpdateParam> editing;
    private int groupId;
    private boolean reading;
    private boolean multipleReading;
    private MultipleOutputStatus outputCodes;

    /** What the device shows: trigger lock, codes collected, text typed by sendData, buzzer/LED actions run. */
    public boolean triggerLocked;
    public final List<String> collected = new ArrayList<>();
    public final List<String> typed = new ArrayList<>();
    public final List<String> actions = new ArrayList<>();

    private final Runnable decode = this::decodePresented;
    private final Runnable multipleDecode = this::multipleDecodePresented;

    /**
     * Registers a new service under the connection's name in the service manager as Robolectric plays it
     * (its ServiceManager.addService does nothing, so its ShadowServiceManager.addBinderService is used).
     */
    public static FendelinScanService register() {
        FendelinScanService service = new FendelinScanService();
        try {
            Class.forName("org.robolectric.shadows.ShadowServiceManager")
                .getMethod("addBinderService", String.class, Class.class, IInterface.class)
                .invoke(null, ScanManagerServiceConnection.SERVICE_NAME, IScanManagerService.class, service);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return service;
    }

    @Override
    public synchronized int addDataListener(IScanManagerServiceDataListener listener) {
        return add(dataListeners, listener);
    }

    @Override
    public synchronized int removeDataListener(IScanManagerServiceDataListener listener) {
        return remove(dataListeners, listener);
    }

    @Override
    public synchronized int addStatusListener(IScanManagerServiceStatusListener listener) {
        return add(statusListeners, listener);
    }

    @Override
    public synchronized int removeStatusListener(IScanManagerServiceStatusListener listener) {
        return remove(statusListeners, listener);
    }

    private static <L extends IInterface> int add(List<L> listeners, L listener) {
        if (listener == null) {
            return INVALID_PARAM;
        }
        if (indexOf(listeners, listener) >= 0) {
            return ALREADY_EXIST;
        }
        listeners.add(listener);
        return SUCCESS;
    }

    private static <L extends IInterface> int remove(List<L> listeners, L listener) {
        int index = indexOf(listeners, listener);
        if (index < 0) {
            return INVALID_PARAM;
        }
        listeners.remove(index);
        return SUCCESS;
    }

    private static <L extends IInterface> int indexOf(List<L> listeners, L listener) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).asBinder() == listener.asBinder()) {
                return i;
            }
        }
        return -1;
    }

    /** Starts a read; the decode of what is presented arrives on the main looper. */
    @Override
    public synchronized int read() {
        if (reading || multipleReading) {
            return NOT_PERMIT;
        }
        reading = true;
        handler.post(decode);
        return SUCCESS;
    }

    @Override
    public synchronized void cancelRead() {
        if (!reading) {
            return;
        }
        handler.removeCallbacks(decode);
        reading = false;
        send(new DecodeResult(DecodeResult.Result.CANCELED, null));
    }

    @Override
    public synchronized boolean isReading() {
        return reading || multipleReading;
    }

    private synchronized void decodePresented() {
        reading = false;
        JSONObject code = Presented.get("fendelin");
        if (code == null) {
            send(new DecodeResult(DecodeResult.Result.TIMEOUT, null));
            return;
        }
        String content = code.optString("content");
        ArrayList<DecodeData> data = new ArrayList<>();
        data.add(new DecodeData(code.optString("codeType"), content.getBytes(StandardCharsets.UTF_8), content));
        collected.add(content);
        send(new DecodeResult(DecodeResult.Result.SUCCESS, data));
    }

    private void send(DecodeResult result) {
        for (IScanManagerServiceDataListener listener : new ArrayList<>(dataListeners)) {
            try {
                listener.onDataReceived(result);
            } catch (RemoteException e) {
                dataListeners.remove(listener);
            }
        }
    }

    /** Starts a multiple read: status listeners hear READSTART, then the codes read, until it is cancelled. */
    @Override
    public synchronized int multipleRead() {
        if (reading || multipleReading) {
            return NOT_PERMIT;
        }
        multipleReading = true;
        sendStatus(new MultipleDecodeResult(MultipleDecodeResult.Result.READSTART, null));
        handler.post(multipleDecode);
        return SUCCESS;
    }

    @Override
    public synchronized void multipleCancelRead() {
        if (!multipleReading) {
            return;
        }
        handler.removeCallbacks(multipleDecode);
        multipleReading = false;
        sendStatus(new MultipleDecodeResult(MultipleDecodeResult.Result.READCANCEL, null));
    }

    private synchronized void multipleDecodePresented() {
        JSONObject code = Presented.get("fendelin");
        if (code == null) {
            multipleReading = false;
            sendStatus(new MultipleDecodeResult(MultipleDecodeResult.Result.TIMEOUT, null));
            return;
        }
        String content = code.optString("content");
        ArrayList<MultipleDecodeData> data = new ArrayList<>();
        data.add(new MultipleDecodeData(code.optString("codeType"), content.getBytes(StandardCharsets.UTF_8),
            content, new int[0], 1));
        collected.add(content);
        sendStatus(new MultipleDecodeResult(MultipleDecodeResult.Result.READING, data));
    }

    private void sendStatus(MultipleDecodeResult result) {
        for (IScanManagerServiceStatusListener listener : new ArrayList<>(statusListeners)) {
            try {
                listener.onStatusChanged(result);
            } catch (RemoteException e) {
                statusListeners.remove(listener);
            }
        }
    }

    @Override
    public synchronized int setMultipleOutputCodes(MultipleOutputStatus status) {
        if (status == null) {
            return INVALID_PARAM;
        }
        outputCodes = status;
        return SUCCESS;
    }

    @Override
    public synchronized int clearMultipleOutputCodes() {
        outputCodes = null;
        collected.clear();
        return SUCCESS;
    }

    @Override
    public synchronized int lockTrigger() {
        triggerLocked = true;
        return SUCCESS;
    }

    @Override
    public synchronized int unlockTrigger() {
        triggerLocked = false;
        return SUCCESS;
    }

    @Override
    public synchronized int getConfigGroupId() {
        return groupId;
    }

    @Override
    public synchronized int changeConfigGroupId(int id) {
        if (id < 0) {
            return INVALID_PARAM;
        }
        groupId = id;
        return SUCCESS;
    }

    private Map<String, UpdateParam> params() {
        if (editing != null) {
            return editing;
        }
        Map<String, UpdateParam> group = groups.get(groupId);
        if (group == null) {
            group = new HashMap<>();
            groups.put(groupId, group);
        }
        return group;
    }

    /** Opens an edit session on a copy of the current group; endEdit makes it the group's settings. */
    @Override
    public synchronized boolean beginEdit() {
        if (editing != null) {
            return false;
        }
        editing = new HashMap<>(params());
        return true;
    }

    @Override
    public synchronized int setParams(List<UpdateParam> list) {
        if (editing == null) {
            return NOT_PERMIT;
        }
        if (list == null || !checkParams(list).isEmpty()) {
            return INVALID_PARAM;
        }
        for (UpdateParam param : list) {
            editing.put(param.key, param);
        }
        return SUCCESS;
    }

    @Override
    public synchronized boolean endEdit() {
        if (editing == null) {
            return false;
        }
        groups.put(groupId, editing);
        editing = null;
        return true;
    }

    @Override
    public synchronized int getIntParam(String key) {
        UpdateParam param = params().get(key);
        return param == null ? 0 : param.intValue;
    }

    @Override
    public synchronized boolean getBooleanParam(String key) {
        if ("ocr.activated".equals(key) || "ocr2.activated".equals(key)) {
            return false;
        }
        UpdateParam param = params().get(key);
        return param != null && param.boolValue;
    }

    @Override
    public synchronized String getStringParam(String key) {
        UpdateParam param = params().get(key);
        return param == null || param.stringValue == null ? "" : param.stringValue;
    }

    /** Counts, lengths, times and codes are never negative. */
    @Override
    public boolean checkIntParam(String key, int value) {
        return key != null && value >= 0;
    }

    @Override
    public boolean checkStringParam(String key, String value) {
        return key != null && value != null;
    }

    @Override
    public List<String> checkParams(List<UpdateParam> list) {
        List<String> errors = new ArrayList<>();
        for (UpdateParam param : list) {
            if (param.key == null || !checkIntParam(param.key, param.intValue)) {
                errors.add(param.key);
            }
        }
        return errors;
    }

    @Override
    public synchronized int clearCollectedCodes() {
        collected.clear();
        return SUCCESS;
    }

    /** Types the text into the focused input. */
    @Override
    public synchronized int sendData(String data, int kinType, int outputType) {
        if (data == null) {
            return INVALID_PARAM;
        }
        typed.add(data);
        return SUCCESS;
    }

    /** Types the text, then runs the input's editor action (shown as a line end). */
    @Override
    public synchronized int sendDataWithEditorAction(String data) {
        if (data == null) {
            return INVALID_PARAM;
        }
        typed.add(data + "\n");
        return SUCCESS;
    }

    /** Runs a buzzer or LED action (id 0 buzzer, 1 buzzer off, 2 LED, 3 LED off) with its "a,b,c,d" parameters. */
    @Override
    public synchronized void executeActionAsync(int actionId, String params) {
        actions.add(actionId + ":" + params);
    }

    @Override
    public String getSerial() {
        return device("serial");
    }

    @Override
    public String getWiFiMACAddress() {
        return device("wifiMac");
    }

    @Override
    public String getBluetoothMACAddress() {
        return device("bluetoothMac");
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getIMEI() {
        return device("imei");
    }

    @Override
    public String getEsimIMEI() {
        return device("esimImei");
    }

    private static String device(String key) {
        JSONObject device = Presented.get("fendelinDevice");
        return device == null ? "" : device.optString(key);
    }
}
