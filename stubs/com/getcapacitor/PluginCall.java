// Stand-in for Capacitor (the host that loads the plugins): only what the plugins use.
package com.getcapacitor;

import org.json.JSONArray;

/** One call from JavaScript: its data, and where its result goes. */
public class PluginCall {
    private final Bridge bridge;
    private final String pluginId;
    private final String methodName;
    private final JSObject data;

    public PluginCall(Bridge bridge, String pluginId, String methodName, JSObject data) {
        this.bridge = bridge;
        this.pluginId = pluginId;
        this.methodName = methodName;
        this.data = data;
    }

    public JSObject getData() {
        return data;
    }

    public String getString(String name, String defaultValue) {
        Object value = data.opt(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public Integer getInt(String name, Integer defaultValue) {
        Object value = data.opt(name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public JSArray getArray(String name, JSArray defaultValue) {
        Object value = data.opt(name);
        if (!(value instanceof JSONArray)) {
            return defaultValue;
        }
        JSArray array = new JSArray();
        for (int i = 0; i < ((JSONArray) value).length(); i++) {
            array.put(((JSONArray) value).opt(i));
        }
        return array;
    }

    public void resolve() {
        resolve(null);
    }

    public void resolve(JSObject result) {
        bridge.sendMessage(message().put("resolve", result == null ? JSObject.NULL : result));
    }

    public void reject(String message) {
        reject(message, (String) null);
    }

    public void reject(String message, String code) {
        bridge.sendMessage(message().put("reject", message).put("code", code == null ? JSObject.NULL : code));
    }

    public void reject(String message, Exception exception) {
        bridge.sendMessage(message().put("reject", message).put("exception", String.valueOf(exception)));
    }

    private JSObject message() {
        return new JSObject().put("plugin", pluginId).put("method", methodName);
    }
}
