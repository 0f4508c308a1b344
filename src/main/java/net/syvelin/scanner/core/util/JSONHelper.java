/*
 * Converts between Java objects, Gson JSON strings and trees, and Capacitor JSObjects, creating a
 * fresh Gson instance for each call.
 */
package net.syvelin.scanner.core.util;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;

public class JSONHelper {

    public static JSObject toJSObject(JsonObject jsonObject) {
        // Returns null when the text cannot be parsed into a JSObject, because the JSONException
        // is swallowed.
        JSObject result = null;
        try {
            result = new JSObject(jsonObject.toString());
        } catch (JSONException ignored) {}
        return result;
    }

    public static JSObject toJSObject(Object obj) {
        // Serialization follows the runtime class, so obj must be non-null; the two-argument
        // overload serializes as a given declared type instead.
        return toJSObject(obj, obj.getClass());
    }

    public static <T> JSObject toJSObject(Object obj, Class<T> type) {
        JSObject result = null;
        try {
            result = new JSObject(new Gson().toJson(obj, type));
        } catch (JSONException ignored) {}
        return result;
    }

    public static JsonElement toJsonElement(Object obj, Class<?> type) {
        return toJsonElement(serialize(obj, type));
    }

    public static JsonElement toJsonElement(Object obj) {
        return toJsonElement(obj, obj.getClass());
    }

    public static JsonElement toJsonElement(String json) {
        // The parsed JSON must be an object at the top level; an array or a primitive makes
        // getAsJsonObject throw.
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public static String serialize(Object obj) {
        return serialize(obj, obj.getClass());
    }

    public static String serialize(Object obj, Class<?> type) {
        return new Gson().toJson(obj, type);
    }

    public static <T> T deserialize(PluginCall call, Class<T> type) {
        // Reads the whole data payload of the plugin call and maps it onto the given class.
        return deserialize(call.getData().toString(), type);
    }

    public static <T> T deserialize(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
