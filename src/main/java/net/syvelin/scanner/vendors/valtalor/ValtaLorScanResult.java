/*
 * Immutable value holding one ValtaLor scan, which toJSObject turns into a plain object with
 * content, timestampMS and symbology keys for the plugin bridge.
 */
package net.syvelin.scanner.vendors.valtalor;

import com.getcapacitor.JSObject;

import net.syvelin.scanner.core.models.Symbology;
import net.syvelin.scanner.core.util.Transferable;

public class ValtaLorScanResult implements Transferable {
    public final String content;
    public final long timestampMS;
    public final Symbology symbology;

    public ValtaLorScanResult(String content, long timestampMS, Symbology symbology) {
        this.content = content;
        this.timestampMS = timestampMS;
        this.symbology = symbology;
    }

    @Override
    public JSObject toJSObject() {
        JSObject object = new JSObject();
        object.put("content", this.content);
        object.put("timestampMS", this.timestampMS);
        // Sends the enum constant name, such as "QRCODE" or "UNKNOWN", not the scanner's own
        // symbology string.
        object.put("symbology", this.symbology.name());

        return object;
    }
}
