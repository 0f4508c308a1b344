// Stand-in for Capacitor (the host that loads the plugins): it creates and loads the plugins, dispatches
// calls by method name, forwards the activity's lifecycle and permission results, and hands every result,
// event and window event to one listener as a JSON object.
package com.getcapacitor;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class Bridge {
    private static final int PERMISSION_REQUEST_CODE = 9538;

    private final AppCompatActivity activity;
    private final Map<String, PluginHandle> plugins = new LinkedHashMap<>();
    private final Set<String> askedPermissions = new HashSet<>();
    private Consumer<JSObject> messageListener = message -> { };
    private Object[] pendingPermissionCall;

    public Bridge(AppCompatActivity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setMessageListener(Consumer<JSObject> listener) {
        messageListener = listener;
    }

    public PluginHandle registerPlugin(Class<? extends Plugin> pluginClass) {
        try {
            PluginHandle handle = new PluginHandle(this, pluginClass);
            plugins.put(handle.getId(), handle);
            handle.getInstance().load();
            return handle;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot create plugin " + pluginClass.getName(), ex);
        }
    }

    public PluginHandle getPlugin(String pluginId) {
        return plugins.get(pluginId);
    }

    /** Runs the @PluginMethod of that name; an exception it throws rejects the call. */
    public void callPluginMethod(String pluginId, String methodName, JSObject data) {
        PluginHandle handle = plugins.get(pluginId);
        PluginCall call = new PluginCall(this, pluginId, methodName, data);
        Method method = handle == null ? null : findMethod(handle.getInstance(), methodName, PluginMethod.class);
        if (method == null) {
            call.reject("Method " + methodName + " not found on plugin " + pluginId);
            return;
        }
        invoke(method, handle.getInstance(), call);
    }

    public void triggerWindowJSEvent(String eventName) {
        sendMessage(new JSObject().put("windowEvent", eventName));
    }

    public void triggerWindowJSEvent(String eventName, String data) {
        sendMessage(new JSObject().put("windowEvent", eventName).put("data", data));
    }

    void sendMessage(JSObject message) {
        messageListener.accept(message);
    }

    public void onStart() {
        plugins.values().forEach(handle -> handle.getInstance().handleOnStart());
    }

    public void onResume() {
        plugins.values().forEach(handle -> handle.getInstance().handleOnResume());
    }

    public void onPause() {
        plugins.values().forEach(handle -> handle.getInstance().handleOnPause());
    }

    public void onStop() {
        plugins.values().forEach(handle -> handle.getInstance().handleOnStop());
    }

    public void onDestroy() {
        plugins.values().forEach(handle -> handle.getInstance().handleOnDestroy());
    }

    boolean wasPermissionAsked(String permission) {
        return askedPermissions.contains(permission);
    }

    void requestPermissions(PluginHandle handle, PluginCall call, String callbackName, String[] permissions) {
        pendingPermissionCall = new Object[] {handle, call, callbackName};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
                return;
            }
        }
        onRequestPermissionsResult(PERMISSION_REQUEST_CODE, new String[0], new int[0]);
    }

    /** The activity's permission result: runs the waiting plugin's @PermissionCallback. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE || pendingPermissionCall == null) {
            return;
        }
        askedPermissions.addAll(java.util.Arrays.asList(permissions));
        PluginHandle handle = (PluginHandle) pendingPermissionCall[0];
        PluginCall call = (PluginCall) pendingPermissionCall[1];
        String callbackName = (String) pendingPermissionCall[2];
        pendingPermissionCall = null;
        Method callback = findMethod(handle.getInstance(), callbackName, null);
        if (callback == null) {
            call.reject("Permission callback " + callbackName + " not found");
            return;
        }
        invoke(callback, handle.getInstance(), call);
    }

    private static Method findMethod(Plugin plugin, String name, Class<PluginMethod> annotation) {
        for (Method method : plugin.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1
                && method.getParameterTypes()[0] == PluginCall.class
                && (annotation == null || method.isAnnotationPresent(annotation))) {
                return method;
            }
        }
        return null;
    }

    private static void invoke(Method method, Plugin plugin, PluginCall call) {
        try {
            method.invoke(plugin, call);
        } catch (InvocationTargetException ex) {
            call.reject(String.valueOf(ex.getCause().getMessage()), ex.getCause() instanceof Exception ? (Exception) ex.getCause() : ex);
        } catch (IllegalAccessException ex) {
            call.reject(ex.getMessage(), ex);
        }
    }
}
