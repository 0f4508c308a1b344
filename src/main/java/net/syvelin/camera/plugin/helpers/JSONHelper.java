/*
 * Converts between Java objects, Gson trees and Capacitor's JSObject by round-tripping through
 * JSON text. Each conversion builds a fresh Gson with default settings. Keys therefore come from
 * @SerializedName, and null fields are left out of the output.
 */
package net.syvelin.camera.plugin.helpers;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;

public class JSONHelper {
    public static JSObject toJSObject(JsonObject jsonObject) {
        try {
            return new JSObject(jsonObject.toString());
        } catch (JSONException e) {
            // JSON text that org.json rejects yields null instead of an exception, so callers need
            // a null check.
            return null;
        }
    }

    public static JSObject toJSObject(Object o) {
        // Uses the runtime class, so passing a null o throws NullPointerException here.
        return toJSObject(o, o.getClass());
    }

    public static <T> JSObject toJSObject(Object o, Class<T> clazz) {
        try {
            return new JSObject(new Gson().toJson(o, clazz));
        } catch (JSONException e) {
            return null;
        }
    }

    public static JsonElement toJsonElement(Object o, Class<?> clazz) {
        return toJsonElement(serialize(o, clazz));
    }

    public static JsonElement toJsonElement(Object o) {
        return toJsonElement(o, o.getClass());
    }

    public static JsonElement toJsonElement(String jsonString) {
        // Only a JSON object is accepted; an array or primitive makes getAsJsonObject throw
        // IllegalStateException.
        return JsonParser.parseString(jsonString).getAsJsonObject();
    }

    public static String serialize(Object o) {
        return serialize(o, o.getClass());
    }

    public static String serialize(Object o, Class<?> clazz) {
        return new Gson().toJson(o, clazz);
    }

    public static <T> T deserialize(PluginCall call, Class<T> clazz) {
        return deserialize(call.getData().toString(), clazz);
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
