package net.syvelin.scanner.core.nativeBridge;

import com.getcapacitor.JSObject;

import net.syvelin.scanner.core.util.Transferable;

public class ScanErrorNative implements Transferable {
    public String message;
    public String type = "";
    public String stack = "";
    public ScanErrorNative cause = null;

    /**
     * What plugin operation failed? e.g. "startTrigger", "stopDecoding", "barcodeDataReady".
     */
    public String operation = "";

    /**
     * Build.TYPE from Build class, e.g. "eng", "user", etc
     */
    public String buildType = "";

    /**
     * Device manufacturer and model
     */
    public String device = "";

    /**
     * Android api level (Build.VERSION.SDK_INT)
     */
    public int sdkInt = -1;

    public ScanErrorNative(String message) {
        this.message = message;
    }

    public ScanErrorNative(String message, String type, String stack, ScanErrorNative cause) {
        this.message = message;
        this.type = type;
        this.stack = stack;
        this.cause = cause;
    }

    /**
     * Build a ScanErrorNative from a Throwable. The exception's class, full stack trace
     * and any cause chain are captured so they can be inspected even when the message
     * alone is not enough.
     *
     * @param t         the throwable thrown by the barcode SDK (may be null)
     * @param operation what plugin operation was being performed when it was thrown
     */
    public static ScanErrorNative fromThrowable(Throwable t, String operation) {
        // A null throwable still yields an error, with only this fallback message and the default
        // fields.
        if (t == null) {
            return new ScanErrorNative(operation + " encountered and error");
        }

        // When the message is null or empty the throwable's string form is used, so the message is
        // never empty.
        ScanErrorNative sen = new ScanErrorNative(safeMsg(t));
        sen.type = t.getClass().getName();
        sen.stack = stackTraceToString(t);
        // A null operation becomes an empty string.
        sen.operation = operation == null ? "" : operation;
        sen.device = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        sen.sdkInt = android.os.Build.VERSION.SDK_INT;

        // The cause chain is copied recursively; a throwable that is its own cause is skipped to
        // stop endless recursion.
        Throwable c = t.getCause();
        if (c != null && c != t) {
            // Nested causes are tagged with the operation "cause" and carry their own device and
            // sdk fields.
            sen.cause = fromThrowable(c, "cause");
        }
        return sen;
    }

    @Override
    public JSObject toJSObject() {
        JSObject jsObject = new JSObject();
        jsObject.put("message", this.message);
        jsObject.put("type", this.type);
        jsObject.put("operation", this.operation);
        jsObject.put("stack", this.stack);
        jsObject.put("device", this.device);
        jsObject.put("sdkInt", this.sdkInt);
        jsObject.put("buildType", this.buildType);
        if (this.cause != null) {
            jsObject.put("cause", this.cause.toJSObject());
        }
        return jsObject;
    }

    /**
     * Falls back to toString, which holds at least the class name.
     */
    private static String safeMsg(Throwable t) {
        String m = t.getMessage();
        return (m == null || m.isEmpty()) ? t.toString() : m;
    }

    private static String stackTraceToString(Throwable t) {
        // A 4096-character starting buffer only sizes the writer; longer traces still fit.
        java.io.StringWriter sw = new java.io.StringWriter(4096);
        java.io.PrintWriter pw = new java.io.PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
