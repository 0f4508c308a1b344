/*
 * Immutable error value with a code, a message, an optional throwable cause, an optional nested
 * PluginError and data. It is usually assembled through PluginErrorBuilder and sent to JavaScript
 * via toJSObject.
 */
package net.syvelin.scanner.error;

import com.getcapacitor.JSObject;

import net.syvelin.scanner.core.util.JSONHelper;
import net.syvelin.scanner.core.util.Transferable;

/**
 * PluginError creates a new instance of an error for the plugin to return when
 * an error occurs in a pure java context.
 *
 */
public final class PluginError implements Transferable {
    public final String message;
    public final String code;
    public final PluginError inner;
    public final Throwable cause;
    public final JSObject data;

    public PluginError(String code, String message, Throwable cause, PluginError inner, JSObject data) {
        this.code = code;
        this.message = message;
        this.cause = cause;
        this.data = data;
        this.inner = inner;
    }

    public static PluginErrorBuilder builder() {
        return new PluginErrorBuilder();
    }

    @Override
    public JSObject toJSObject() {
        JSObject obj = new JSObject();
        obj.put("message", this.message);
        obj.put("code", this.code);
        // cause and inner are stored as Gson JSON strings rather than as nested objects, and as
        // null when absent; data is not written into the result.
        obj.put("cause", this.cause == null ? null : JSONHelper.serialize(this.cause));
        obj.put("inner", this.inner == null ? null : JSONHelper.serialize(this.inner));
        return obj;
    }

}
