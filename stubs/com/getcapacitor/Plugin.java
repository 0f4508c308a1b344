// Stand-in for Capacitor (the host that loads the plugins): only what the plugins use.
package com.getcapacitor;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.getcapacitor.annotation.Permission;

/** Base class of every plugin; the bridge creates it, loads it and forwards the activity's lifecycle. */
public class Plugin {
    protected Bridge bridge;
    PluginHandle handle;

    public void load() {
    }

    public Context getContext() {
        return bridge.getContext();
    }

    public AppCompatActivity getActivity() {
        return bridge.getActivity();
    }

    public PluginHandle getPluginHandle() {
        return handle;
    }

    protected void handleOnStart() {
    }

    protected void handleOnResume() {
    }

    protected void handleOnPause() {
    }

    protected void handleOnStop() {
    }

    protected void handleOnDestroy() {
    }

    protected void notifyListeners(String eventName, JSObject data) {
        bridge.sendMessage(new JSObject().put("plugin", handle.getId()).put("event", eventName).put("data", data));
    }

    /** Resolves the state of every alias, as Capacitor does: {alias: state}. */
    @PluginMethod
    public void checkPermissions(PluginCall call) {
        JSObject states = new JSObject();
        for (Permission permission : handle.getPluginAnnotation().permissions()) {
            states.put(permission.alias(), getPermissionState(permission.alias()).toString());
        }
        call.resolve(states);
    }

    @PluginMethod
    public void requestPermissions(PluginCall call) {
        requestAllPermissions(call, "checkPermissions");
    }

    public PermissionState getPermissionState(String alias) {
        for (Permission permission : handle.getPluginAnnotation().permissions()) {
            if (!permission.alias().equals(alias)) {
                continue;
            }
            for (String name : permission.strings()) {
                if (ContextCompat.checkSelfPermission(getContext(), name) == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                if (getActivity().shouldShowRequestPermissionRationale(name)) {
                    return PermissionState.PROMPT_WITH_RATIONALE;
                }
                return bridge.wasPermissionAsked(name) ? PermissionState.DENIED : PermissionState.PROMPT;
            }
            return PermissionState.GRANTED;
        }
        return null;
    }

    /** Asks for the permissions of every alias, then runs the @PermissionCallback method of that name. */
    protected void requestAllPermissions(PluginCall call, String callbackName) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Permission permission : handle.getPluginAnnotation().permissions()) {
            names.addAll(java.util.Arrays.asList(permission.strings()));
        }
        bridge.requestPermissions(handle, call, callbackName, names.toArray(new String[0]));
    }
}
