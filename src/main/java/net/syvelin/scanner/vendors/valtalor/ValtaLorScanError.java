package net.syvelin.scanner.vendors.valtalor;

import net.syvelin.scanner.core.nativeBridge.ScanErrorNative;

public class ValtaLorScanError extends ScanErrorNative {
    /**
     * Every ValtaLor error carries this type string and an empty third argument. The cause, when
     * given, chains an earlier native error.
     */
    private static final String TYPE = "ValtaLorError";

    public ValtaLorScanError(String message) {
        super(message, TYPE, "", null);
    }

    public ValtaLorScanError(String message, ScanErrorNative cause) {
        super(message, TYPE, "", cause);
    }
}
