/*
 * Carries one decoded barcode and converts it into a JSObject for the plugin bridge, writing the
 * symbology and source as enum names.
 */
package net.syvelin.scanner.core.nativeBridge;

import com.getcapacitor.JSObject;

import net.syvelin.scanner.core.models.ScannerType;
import net.syvelin.scanner.core.models.Symbology;
import net.syvelin.scanner.core.util.Transferable;

public class ScanResultNative implements Transferable {
    public String content;
    public long timestampMS;
    public Symbology symbology;
    public ScannerType source;

    public ScanResultNative(String content, long timestampMS, Symbology symbology, ScannerType source) {
        this.content = content;
        this.timestampMS = timestampMS;
        this.symbology = symbology;
        this.source = source;
    }

    @Override
    public JSObject toJSObject() {
        JSObject response = new JSObject();

        response.put("content", this.content);
        response.put("timestampMS", this.timestampMS);
        // symbology and source must be non-null here, since name() is called on both; e.g. source
        // CHAINWAY is sent as "CHAINWAY".
        response.put("symbology", this.symbology.name());
        response.put("source", this.source.name());

        return response;
    }
}
