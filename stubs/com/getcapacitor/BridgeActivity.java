// Stand-in for Capacitor (the host that loads the plugins): the app's activity, which owns the bridge and
// forwards its lifecycle and permission results to it.
package com.getcapacitor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.Map;

public class BridgeActivity extends AppCompatActivity {
    protected Bridge bridge;

    public Bridge getBridge() {
        return bridge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bridge = new Bridge(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bridge.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bridge.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bridge.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bridge.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bridge.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        bridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The app's part for the SyvelinAppService plugin: its PermissionHelper waits for every result as
        // this broadcast (RequestPermissionResultReceivedDTO as JSON).
        String result = new Gson().toJson(Map.of("requestCode", requestCode, "permissions", permissions, "grantResults", grantResults));
        sendBroadcast(new Intent("net.syvelin.app.service.plugin.REQUEST_PERMISSION_RESULT").setPackage(getPackageName())
            .putExtra("RequestPermissionResult", result));
    }
}
