/*
 * Maps the symbology names reported by the ValtaLor SDK to the app's Symbology values through a
 * fixed, unmodifiable table built once at class load.
 */
package net.syvelin.scanner.vendors.valtalor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.syvelin.scanner.core.models.Symbology;

public final class ValtaLorSymbologyMapper {
    private static final Map<String, Symbology> NAME_TO_SYMBOLOGY;

    static {
        Map<String, Symbology> map = new HashMap<>();
        map.put("CODE128", Symbology.CODE128);
        map.put("CODE39", Symbology.CODE39);
        map.put("EAN13", Symbology.EAN13);
        map.put("EAN8", Symbology.EAN8);
        map.put("UPCA", Symbology.UPCA);
        map.put("UPCE", Symbology.UPCE0);
        map.put("QR_CODE", Symbology.QRCODE);
        map.put("DATAMATRIX", Symbology.DATAMATRIX);
        map.put("PDF417", Symbology.PDF417);
        map.put("AZTEC", Symbology.AZTEC);
        map.put("ITF", Symbology.I2OF5);
        map.put("CODABAR", Symbology.CODABAR);
        map.put("GS1_128", Symbology.EAN128);
        NAME_TO_SYMBOLOGY = Collections.unmodifiableMap(map);
    }

    /**
     * Matching is exact and case-sensitive with no normalization: "QR_CODE" gives QRCODE and
     * "UPCE" gives UPCE0, but "qr_code", null or any unlisted name gives UNKNOWN, so the result is
     * never null.
     */
    public static Symbology fromSymbologyString(String symbology) {
        if (symbology == null) return Symbology.UNKNOWN;
        Symbology result = NAME_TO_SYMBOLOGY.get(symbology);
        return result != null ? result : Symbology.UNKNOWN;
    }
}
