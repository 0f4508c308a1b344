package com.rscja.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.Arrays;
import java.util.List;

import standin.Presented;

@RunWith(RobolectricTestRunner.class)
public class SystemInterfaceFactoryTest {

    @Test
    public void sendsEachCommandAsCdmBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemInterfaceFactory factory = SystemInterfaceFactory.getInstance();
        factory.getAppManage(app).disableApp("com.x");
        factory.getClockConfiguration(app).setTimeZone("Europe/Berlin");
        factory.getDisplayConfiguration(app).setBrightness(80);
        DeviceManage device = factory.getDeviceManage(app);
        device.setVolume(1, 5);
        assertThrows(IllegalArgumentException.class, () -> device.setVolume(1, 9));
        KeyMappingManage.ApkInfo apk = new KeyMappingManage.ApkInfo("a.b");
        apk.setExtras(Arrays.asList(new KeyMappingManage.ApkInfo.Extras("k", "v", 1)));
        factory.getKeyMappingManage(app).startActivity("F1", apk);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        String[] expected = {"disableApp('com.x')", "setTimeZone('Europe/Berlin')", "setBrightness(80)",
                "setVolume(1,5)", "kmStartActivity('F1',{package:'a.b',extras:[{i:0,key:'k',value:'v',type:1}]})"};
        assertEquals(expected.length, sent.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("cdm.intent.action.CDM_API", sent.get(i).getAction());
            assertEquals(expected[i], sent.get(i).getStringExtra("data"));
        }

        // device identifiers, read where the presented model keeps them
        Presented.set(new JSONObject("{chainwayModel:'C60_QCM2150_100'}"));
        ShadowSystemProperties.override("persist.quectel.sn", "SN42");
        ShadowSystemProperties.override("persist.quectel.imei1", "861234");
        ShadowSystemProperties.override("persist.quectel.imei2", "865678");
        Settings.System.putString(app.getContentResolver(), "cw_bt_address", "AA:BB:CC:DD:EE:FF");
        DeviceManage.DeviceInfo info = device.getDeviceInfo();
        Presented.clear();
        assertEquals(Arrays.asList("SN42", "861234", "865678", "AA:BB:CC:DD:EE:FF"),
                Arrays.asList(info.getSn(), info.getImei(), info.getImei2(), info.getBluetoothMac()));
    }
}
