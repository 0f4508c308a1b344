/*
 * Translates the integer barcode type codes of the Chainway engine into plugin Symbology values
 * through one table built when the class loads. fromCode is the only entry point, and it turns any
 * code missing from the table into UNKNOWN, so callers never receive null.
 */
package net.syvelin.scanner.vendors.chainway.Symbologies;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.syvelin.scanner.core.models.Symbology;

public final class ChainwaySymbologyMapper {

    private ChainwaySymbologyMapper() {}

    // Chainway barcode type codes mapped to plugin symbologies
    private static final Map<Integer, Symbology> CODE_TO_SYMBOLOGY;

    static {
        // The table is built in a local HashMap and published only after it is filled and wrapped,
        // so it is never seen half built.
        Map<Integer, Symbology> map = new HashMap<>();
        map.put(0, Symbology.AZTEC);
        map.put(1, Symbology.CODABAR);
        map.put(2, Symbology.CODE11);
        map.put(3, Symbology.CODE128);
        map.put(4, Symbology.CODE39);
        map.put(5, Symbology.CODE93);
        map.put(6, Symbology.EAN8);
        map.put(7, Symbology.EAN13);
        // Code 8 has no entry, so like 10003 or any negative code it falls to the UNKNOWN default
        // in fromCode.
        map.put(9, Symbology.MAXICODE);
        map.put(10, Symbology.MICROPDF);
        map.put(11, Symbology.PDF417);
        map.put(12, Symbology.UPCA);
        map.put(13, Symbology.UPCE0);
        map.put(14, Symbology.UKPOSTAL);
        map.put(15, Symbology.CANPOSTAL);
        map.put(16, Symbology.AUSPOSTAL);
        map.put(17, Symbology.IATA2OF5);
        // Explicit UNKNOWN entries such as 18 give the same fromCode result as a code with no
        // entry.
        map.put(18, Symbology.UNKNOWN);
        map.put(19, Symbology.JAPPOSTAL);
        map.put(20, Symbology.USPLANET);
        map.put(21, Symbology.DUTCHPOSTAL);
        map.put(22, Symbology.UNKNOWN);
        map.put(23, Symbology.MSI);
        map.put(24, Symbology.TLC39);
        map.put(25, Symbology.QRCODE);
        map.put(26, Symbology.KOREAN_3OF5);
        map.put(27, Symbology.MATRIX_2OF5);
        map.put(28, Symbology.CODE32);
        map.put(29, Symbology.UNKNOWN);
        map.put(30, Symbology.HANXIN);
        // Codes 31 and 46 both give EAN128, and 32 and 34 both give US4STATE, so the table cannot
        // be inverted one to one.
        map.put(31, Symbology.EAN128);
        map.put(32, Symbology.US4STATE);
        map.put(33, Symbology.USPOSTNET);
        map.put(34, Symbology.US4STATE);
        map.put(35, Symbology.UNKNOWN);
        map.put(36, Symbology.UNKNOWN);
        map.put(37, Symbology.UNKNOWN);
        map.put(38, Symbology.GS1_DATABAR);
        map.put(39, Symbology.GS1_DATABAR_LIM);
        map.put(40, Symbology.GS1_DATABAR_EXP);
        map.put(41, Symbology.UNKNOWN);
        map.put(42, Symbology.CHINESE_2OF5);
        map.put(43, Symbology.DATAMATRIX);
        map.put(44, Symbology.D2OF5);
        map.put(45, Symbology.I2OF5);
        map.put(46, Symbology.EAN128);
        map.put(47, Symbology.UPCE1);
        map.put(48, Symbology.UNKNOWN);
        map.put(49, Symbology.UNKNOWN);
        map.put(50, Symbology.TRIOPTIC39);
        map.put(51, Symbology.MICROQR);
        map.put(52, Symbology.UNKNOWN);
        map.put(53, Symbology.BOOKLAND);
        map.put(54, Symbology.ISBT128);
        map.put(55, Symbology.COUPON);
        map.put(56, Symbology.PDF417);
        map.put(57, Symbology.QRCODE);
        map.put(58, Symbology.UNKNOWN);
        map.put(59, Symbology.CODE39);
        map.put(60, Symbology.GS1_DATAMATRIX);
        map.put(61, Symbology.QRCODE);
        map.put(10001, Symbology.GS1_DATAMATRIX);
        map.put(10002, Symbology.UNKNOWN);
        // Thirteen codes from 20000 to 20016 give OCR; the gaps 20003, 20005, 20007 and 20008 fall
        // to UNKNOWN.
        map.put(20000, Symbology.OCR);
        map.put(20001, Symbology.OCR);
        map.put(20002, Symbology.OCR);
        map.put(20004, Symbology.OCR);
        map.put(20006, Symbology.OCR);
        map.put(20009, Symbology.OCR);
        map.put(20010, Symbology.OCR);
        map.put(20011, Symbology.OCR);
        map.put(20012, Symbology.OCR);
        map.put(20013, Symbology.OCR);
        map.put(20014, Symbology.OCR);
        map.put(20015, Symbology.OCR);
        map.put(20016, Symbology.OCR);

        // Read only, so a put on CODE_TO_SYMBOLOGY throws UnsupportedOperationException and the
        // shared static table stays fixed.
        CODE_TO_SYMBOLOGY = Collections.unmodifiableMap(map);
    }

    /**
     * For example fromCode(7) returns EAN13, while fromCode(8) gets null from the map and returns
     * UNKNOWN.
     */
    public static Symbology fromCode(int code) {
        Symbology symbology = CODE_TO_SYMBOLOGY.get(code);
        return symbology != null ? symbology : Symbology.UNKNOWN;
    }
}
