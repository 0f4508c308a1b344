/*
 * Translates the code type strings reported by Fendelin hardware into the app's Symbology values.
 * A static block fills a lookup table once at class load, keyed by already-normalized strings, and
 * then freezes it. Both public lookups run the input through normalize first, so case, spaces and
 * punctuation do not matter, and anything not in the table yields UNKNOWN or false.
 */
package net.syvelin.scanner.vendors.fendelin.Symbologies;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.syvelin.scanner.core.models.Symbology;

/**
 * Maps Fendelin-specific barcode code type strings to app Symbology.
 * <p>
 * Comparison is case-insensitive and ignores spaces and symbols, so several
 * textual variants of the same code type map to one Symbology.
 */
public final class FendelinSymbologyMapper {
    /**
     * Keys are normalized code types made only of uppercase ASCII letters and digits; the map
     * cannot change after the static block ends.
     */
    private static final Map<String, Symbology> CODE_TYPE_TO_SYMBOLOGY;

    static {
        HashMap<String, Symbology> mappings = new HashMap<>();

        // Keys are stored as written and never normalized, so each must already be in normalized
        // form; a key such as "Code-39" could never match, because lookups strip the hyphen and
        // uppercase the input.
        put(mappings, Symbology.CODE39, "CODE39", "CODE3OF9", "C39");
        put(mappings, Symbology.CODE93, "CODE93", "C93");
        put(mappings, Symbology.CODE128, "CODE128", "C128");
        put(mappings, Symbology.CODE32, "CODE32", "ITALIANPHARMACODE");
        put(mappings, Symbology.EAN128, "GS1128", "EAN128", "UCCEAN128", "GS1128COMPOSITE");
        put(mappings, Symbology.UPCA, "UPCA");
        // A bare "UPCE" resolves to UPCE0; only an explicit "UPCE1" selects UPCE1.
        put(mappings, Symbology.UPCE0, "UPCE", "UPCE0");
        put(mappings, Symbology.UPCE1, "UPCE1");
        put(mappings, Symbology.EAN13, "EAN13", "JAN13", "EAN13JAN13");
        put(mappings, Symbology.EAN8, "EAN8", "JAN8", "EAN8JAN8");
        put(mappings, Symbology.BOOKLAND, "BOOKLAND", "ISBN", "ISSN");
        put(mappings, Symbology.I2OF5, "ITF", "INTERLEAVED2OF5", "I2OF5", "INTERLEAVED25");
        put(mappings, Symbology.ITF14, "ITF14");
        put(mappings, Symbology.D2OF5, "INDUSTRIAL2OF5", "D2OF5", "DISCRETE2OF5", "STANDARD2OF5");
        put(mappings, Symbology.CODABAR, "CODABAR", "NW7", "CODABARNW7");
        put(mappings, Symbology.GS1_DATABAR, "GS1DATABAR", "RSS14", "GS1DATABAROMNIDIRECTIONAL", "GS1DATABARSTACKED");
        put(mappings, Symbology.GS1_DATABAR_LIM, "GS1DATABARLIMITED", "RSSLIMITED");
        put(mappings, Symbology.GS1_DATABAR_EXP, "GS1DATABAREXPANDED", "RSSEXPANDED", "GS1DATABAREXPANDEDSTACKED");
        put(mappings, Symbology.DATAMATRIX, "DATAMATRIX", "DM", "DATAMATRIXECC200");
        put(mappings, Symbology.GS1_DATAMATRIX, "GS1DATAMATRIX");
        put(mappings, Symbology.QRCODE, "QR", "QRCODE");
        put(mappings, Symbology.MICROQR, "MICROQR", "MICROQRCODE");
        put(mappings, Symbology.PDF417, "PDF417");
        put(mappings, Symbology.MICROPDF, "MICROPDF417", "MICROPDF");
        put(mappings, Symbology.MAXICODE, "MAXI", "MAXICODE");
        put(mappings, Symbology.AZTEC, "AZTEC", "AZTECCODE");
        put(mappings, Symbology.COMPOSITE_AB, "COMPOSITEAB", "CCA", "CCB", "COMPOSITECCA", "COMPOSITECCB");
        put(mappings, Symbology.COMPOSITE_C, "COMPOSITEC", "CCC", "COMPOSITECCC");
        put(mappings, Symbology.USPOSTNET, "POSTNET", "USPOSTNET");
        put(mappings, Symbology.USPLANET, "PLANET", "USPLANET");
        put(mappings, Symbology.UKPOSTAL, "ROYALMAIL", "UKPOSTAL", "ROYALMAIL4STATECUSTOMER");
        put(mappings, Symbology.JAPPOSTAL, "JAPANPOST", "JAPPOSTAL", "JAPANPOSTAL");
        put(mappings, Symbology.AUSPOSTAL, "AUSTRALIAPOST", "AUSPOSTAL", "AUSTRALIANPOSTAL");
        put(mappings, Symbology.DUTCHPOSTAL, "KIX", "DUTCHPOSTAL", "DUTCHKIX");
        put(mappings, Symbology.US4STATE, "USPS4STATE", "US4STATE", "INTELLIGENTMAIL", "USPS4CB");
        put(mappings, Symbology.MAILMARK, "MAILMARK");
        put(mappings, Symbology.OCR, "OCR", "OCRB");

        CODE_TYPE_TO_SYMBOLOGY = Collections.unmodifiableMap(mappings);
    }

    private FendelinSymbologyMapper() {
    }

    /**
     * Never returns null: a null, empty or unmapped input gives UNKNOWN. For example "Code 128"
     * normalizes to "CODE128" and returns CODE128, while "GS1-128" becomes "GS1128" and returns
     * EAN128.
     */
    public static Symbology fromCodeType(String fendelinCodeType) {
        Symbology mapped = CODE_TYPE_TO_SYMBOLOGY.get(normalize(fendelinCodeType));
        if (mapped != null) {
            return mapped;
        }

        return Symbology.UNKNOWN;
    }

    /**
     * Uses the same normalization as fromCodeType, and no entry maps to UNKNOWN, so this is true
     * exactly when fromCodeType returns something other than UNKNOWN.
     */
    public static boolean isKnownCodeType(String fendelinCodeType) {
        return CODE_TYPE_TO_SYMBOLOGY.containsKey(normalize(fendelinCodeType));
    }

    /**
     * Keeps only A-Z and 0-9 after uppercasing, so "Code 3 of 9" becomes "CODE3OF9"; null returns
     * an empty string, which matches no key.
     */
    static String normalize(String value) {
        if (value == null) {
            return "";
        }

        StringBuilder normalized = new StringBuilder(value.length());
        // Locale.ROOT keeps uppercasing the same on every device; under a Turkish locale 'i' would
        // become a dotted capital that the ASCII filter below drops.
        for (char c : value.toUpperCase(Locale.ROOT).toCharArray()) {
            if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                normalized.append(c);
            }
        }
        return normalized.toString();
    }

    /**
     * A code type already in the map is overwritten, so the last mapping listed for a key wins.
     */
    private static void put(Map<String, Symbology> mappings, Symbology symbology, String... codeTypes) {
        for (String codeType : codeTypes) {
            mappings.put(codeType, symbology);
        }
    }
}
