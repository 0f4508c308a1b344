package com.fendelin.autoid.sdk;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.SparseArray;

import com.fendelin.autoid.sdk.deviceinfo.DeviceInfo;
import com.fendelin.autoid.sdk.deviceinfo.LicenceInfo;
import com.fendelin.autoid.sdk.notification.Notification;
import com.fendelin.autoid.sdk.scan.DecodeResult;
import com.fendelin.autoid.sdk.scan.MultipleDecodeResult;
import com.fendelin.autoid.sdk.scan.ScanManager;
import com.fendelin.autoid.sdk.scan.UpdateParamBuilder;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.util.ExecuteActionUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerServiceConnection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.FendelinScanService;
import standin.Presented;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK's public calls against the scan service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FendelinSdkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private FendelinScanService service;
    private ScanManager manager;

    @Before
    public void setUp() throws Exception {
        Presented.clear();
        Presented.set(new JSONObject("{\"fendelin\":{\"content\":\"HELLO\",\"codeType\":\"QR\"}}"));
        service = FendelinScanService.register();
        manager = ScanManager.createScanManager(context);
    }

    @After
    public void tearDown() {
        Presented.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectsAndReleases() {
        assertTrue(manager.isEnabled());
        assertTrue(manager.lockScanner());
        manager.releaseScanManager();
        assertFalse(manager.isEnabled());
        assertFalse(service.triggerLocked);
        assertEquals(SdkStatus.NOT_PERMIT, manager.startRead());
        assertNull(ScanManager.createScanManager(null));
        assertNull(DeviceInfo.createDeviceInfo(null));
        // no service on the device: the manager exists but is not enabled
        ShadowServiceManager.setServiceAvailability(ScanManagerServiceConnection.SERVICE_NAME, false);
        ScanManager none = ScanManager.createScanManager(context);
        assertFalse(none.isEnabled());
        assertEquals(SdkStatus.NOT_PERMIT, none.addDataListener(result -> { }));
    }

    @Test
    public void singleReadReachesTheDataListener() {
        List<DecodeResult> results = new ArrayList<>();
        ScanManager.DataListener listener = results::add;
        assertEquals(SdkStatus.SUCCESS, manager.addDataListener(listener));
        assertEquals(SdkStatus.ALREADY_EXIST, manager.addDataListener(listener));

        assertEquals(SdkStatus.SUCCESS, manager.startRead());
        assertTrue(manager.isReading());
        idle();
        assertFalse(manager.isReading());
        assertEquals(DecodeResult.Result.SUCCESS, results.get(0).getResult());
        assertEquals("HELLO", results.get(0).getData());
        assertEquals("QR", results.get(0).getCodeType());
        assertArrayEquals("HELLO".getBytes(), results.get(0).getRawData());

        manager.startRead();
        manager.stopRead();
        idle();
        assertEquals(DecodeResult.Result.CANCELED, results.get(1).getResult());
        assertEquals(2, results.size());

        Presented.clear();
        manager.startRead();
        idle();
        assertEquals(DecodeResult.Result.TIMEOUT, results.get(2).getResult());

        assertEquals(SdkStatus.SUCCESS, manager.removeDataListener(listener));
        assertEquals(SdkStatus.INVALID_PARAM, manager.removeDataListener(listener));
        manager.startRead();
        idle();
        assertEquals(3, results.size());
    }

    @Test
    public void multipleReadReachesTheStatusListener() {
        List<MultipleDecodeResult> results = new ArrayList<>();
        assertEquals(SdkStatus.SUCCESS, manager.addStatusListener(results::add));
        assertEquals(SdkStatus.SUCCESS, manager.startMultipleRead());
        idle();
        manager.stopMultipleRead();
        idle();
        assertEquals(Arrays.asList(MultipleDecodeResult.Result.READSTART, MultipleDecodeResult.Result.READING,
            MultipleDecodeResult.Result.READCANCEL),
            results.stream().map(MultipleDecodeResult::getResult).collect(Collectors.toList()));
        assertEquals("HELLO", results.get(1).getData());
        assertEquals(SdkStatus.SUCCESS, manager.setMultipleOutputCodes(new MultipleOutputStatus("codes", new SparseArray())));
        assertEquals(SdkStatus.SUCCESS, manager.clearMultipleOutputCodes());
    }

    @Test
    public void configRoundTripsThroughParameterClasses() {
        Code93 code93 = new Code93();
        code93.minLength = 4;
        code93.maxLength = 40;
        code93.marginCheck = ClassMarginCheck.STRICT;
        code93.decodeMatchCount = 3;
        assertEquals(SdkStatus.SUCCESS, manager.setConfig(code93));
        Code93 read = new Code93();
        assertEquals(SdkStatus.SUCCESS, manager.getConfig(read));
        assertEquals(Arrays.asList(4, 40, ClassMarginCheck.STRICT, 3),
            Arrays.asList(read.minLength, read.maxLength, read.marginCheck, read.decodeMatchCount));

        // refused values leave the settings as they were
        code93.maxLength = -1;
        assertEquals(SdkStatus.INVALID_PARAM, manager.setConfig(code93));
        code93.maxLength = 40;
        code93.marginCheck = null;
        assertEquals(SdkStatus.INVALID_PARAM, manager.setConfig(code93));
        manager.getConfig(read);
        assertEquals(40, read.maxLength);
        assertEquals(ClassMarginCheck.STRICT, read.marginCheck);

        CodeType codeType = new CodeType();
        codeType.setAllEnable();
        assertEquals(SdkStatus.SUCCESS, manager.setConfig(codeType));
        CodeType codeTypeRead = new CodeType();
        manager.getConfig(codeTypeRead);
        assertTrue(codeTypeRead.qrCode && codeTypeRead.code93 && codeTypeRead.ocr);

        DataOutput output = new DataOutput();
        output.setDefault();
        output.keyStrokeOutput.enabled = false;
        assertEquals(SdkStatus.SUCCESS, manager.setConfig(output));
        DataOutput outputRead = new DataOutput();
        manager.getConfig(outputRead);
        assertFalse(outputRead.keyStrokeOutput.enabled);
        assertEquals("com.fendelin.autoid.scanmanagersdk.data", outputRead.intentOutput.keyData);

        code93.marginCheck = ClassMarginCheck.STRICT;
        List<UpdateParam> params = new UpdateParamBuilder().setParam(code93).setParam(output).build();
        assertEquals("code_params_code93_min_length", params.get(0).key);
        assertEquals(4, params.get(0).intValue);
        assertEquals(4 + 19, params.size());
        assertNull(new UpdateParamBuilder().setParam(new Code93()).build()); // no margin check set
        params = new UpdateParamBuilder().addParam("code_params_code93_min_length", 6).setParam(output).build();
        assertEquals(6, params.get(0).intValue); // a value added by key stays beside the objects' entries
        assertEquals(1 + 19, params.size());
    }

    @Test
    public void configGroupsKeepTheirOwnSettings() {
        Code93 code93 = new Code93();
        code93.marginCheck = ClassMarginCheck.NORMAL;
        code93.minLength = 7;
        manager.setConfig(code93);
        assertEquals(SdkStatus.SUCCESS, manager.changeConfigGroupId(199));
        assertEquals(199, manager.getConfigGroupId());
        Code93 read = new Code93();
        manager.getConfig(read);
        assertEquals(0, read.minLength);
        // ids from 200 are refused before they reach the service
        assertEquals(SdkStatus.INVALID_PARAM, manager.changeConfigGroupId(200));
        assertEquals(199, manager.getConfigGroupId());
        manager.changeConfigGroupId(0);
        manager.getConfig(read);
        assertEquals(7, read.minLength);
    }

    @Test
    public void locksAndUnlocksTheTrigger() {
        assertTrue(manager.lockScanner());
        assertTrue(service.triggerLocked);
        assertTrue(manager.unlockScanner());
        assertFalse(service.triggerLocked);
    }

    @Test
    public void clearsCollectedCodesAndSendsData() {
        manager.startRead();
        idle();
        assertEquals(Arrays.asList("HELLO"), service.collected);
        assertEquals(SdkStatus.SUCCESS, manager.clearCollectedCodes());
        assertTrue(service.collected.isEmpty());

        assertEquals(SdkStatus.SUCCESS, manager.sendData("A-1", 0, 0));
        assertEquals(SdkStatus.SUCCESS, manager.sendDataWithEditorAction("B-2"));
        assertEquals(SdkStatus.INVALID_PARAM, manager.sendData(null, 0, 0));
        assertEquals(Arrays.asList("A-1", "B-2\n"), service.typed);
    }

    @Test
    public void deviceInfoAndLicences() throws Exception {
        Presented.set(new JSONObject("{\"fendelinDevice\":{\"serial\":\"SN42\",\"wifiMac\":\"02:00:00:00:00:01\","
            + "\"bluetoothMac\":\"02:00:00:00:00:02\",\"imei\":\"490154203237518\",\"esimImei\":\"\"}}"));
        DeviceInfo info = DeviceInfo.createDeviceInfo(context);
        assertNotNull(info);
        assertEquals(Arrays.asList("SN42", "02:00:00:00:00:01", "02:00:00:00:00:02", Build.MODEL, "490154203237518", ""),
            Arrays.asList(info.getSerial(), info.getWiFiMACAddress(), info.getBluetoothMACAddress(), info.getModel(),
                info.getIMEI(), info.getEsimIMEI()));

        for (LicenceInfo.FunctionType type : LicenceInfo.FunctionType.values()) {
            LicenceInfo licence = new LicenceInfo(type);
            assertEquals(SdkStatus.SUCCESS, info.getLicenceInfo(licence));
            assertFalse(licence.isEnable());
        }
        info.releaseDeviceInfo();
        assertEquals(SdkStatus.NOT_PERMIT, info.getLicenceInfo(new LicenceInfo(LicenceInfo.FunctionType.OCR)));
    }

    @Test
    public void buzzerAndLedActions() {
        ScanManagerServiceConnection connection = new ScanManagerServiceConnection();
        connection.initialize();
        ExecuteActionUtil actions = new ExecuteActionUtil();
        actions.setService(connection.getService());

        assertTrue(actions.startBuzzer(10, 100, 100, 2));
        actions.stopBuzzer();
        assertTrue(actions.startLed(Notification.Led.GREEN, 200, 0, 1));
        actions.stopLed();
        assertEquals(Arrays.asList("0:10,100,100,2", "1:", "2:1,200,0,1", "3:"), service.actions);

        // out-of-range tone, period or repeat count, or no colour: nothing is sent
        assertFalse(actions.startBuzzer(17, 100, 100, 2));
        assertFalse(actions.startBuzzer(10, 5001, 100, 2));
        assertFalse(actions.startLed(Notification.Led.RED, 100, 100, 11));
        assertFalse(actions.startLed(null, 100, 100, 1));
        assertEquals(4, service.actions.size());
    }

    @Test
    public void unmatchedModelIsNoFendelinDevice() {
        ModelUtil.ddResultCache = -1;
        ModelUtil.is4DAResultCache = -1;
        ModelUtil.is4DEResultCache = -1;
        ModelUtil.is6BResultCache = -1;
        ModelUtil.isFBResultCache = -1;
        ModelUtil.is3AResultCache = -1;
        assertFalse(ModelUtil.is4D() || ModelUtil.is4DA() || ModelUtil.is4DE() || ModelUtil.isDD()
            || ModelUtil.is6B() || ModelUtil.isFB() || ModelUtil.is3A() || ModelUtil.isFendelinDevice());
    }

    @Test
    public void sdkStatusFromServiceCodes() {
        assertEquals(Arrays.asList(SdkStatus.SUCCESS, SdkStatus.FAIL, SdkStatus.NOT_PERMIT, SdkStatus.INVALID_PARAM,
                SdkStatus.ALREADY_EXIST, SdkStatus.NOT_SUPPORT, SdkStatus.FAIL, SdkStatus.FAIL),
            Arrays.asList(SdkStatus.fromInt(0), SdkStatus.fromInt(-1), SdkStatus.fromInt(-2), SdkStatus.fromInt(-3),
                SdkStatus.fromInt(-4), SdkStatus.fromInt(-5), SdkStatus.fromInt(1), SdkStatus.fromInt(-99)));
    }
}
