/*
 * Translates vendor integer symbology codes into the shared Symbology enum. A lookup table is
 * built once when the class initialises, covering codes 0 through 49, and fromCode reads it,
 * falling back to UNKNOWN for any code the table lacks.
 */
package net.syvelin.scanner.vendors.urovo.Symbologies;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.syvelin.scanner.core.models.Symbology;

public final class UrovoSymbologyMapper {

    /**
     * Filled during class initialisation and wrapped as unmodifiable, so no caller can change the
     * mapping at runtime.
     */
    private static final Map<Integer, Symbology> CODE_TO_SYMBOLOGY = createCodeToSymbologyMap();

    /**
     * Many codes map explicitly to UNKNOWN, which gives the same result as leaving them out. Some
     * values are shared, such as 22 and 29 both giving PDF417, and 35 and 38 both giving UKPOSTAL,
     * so a Symbology cannot be turned back into a single code.
     */
    private static Map<Integer, Symbology> createCodeToSymbologyMap() {
        Map<Integer, Symbology> map = new HashMap<>();
        map.put(0, Symbology.UNKNOWN);
        map.put(1, Symbology.CODE39);
        map.put(2, Symbology.UNKNOWN);
        map.put(3, Symbology.MATRIX_2OF5);
        map.put(4, Symbology.IATA2OF5); // This might need to be changed to a more appropriate Symbology
        map.put(5, Symbology.CODABAR);
        map.put(6, Symbology.UNKNOWN);
        map.put(7, Symbology.CODE93);
        map.put(8, Symbology.CODE128);
        map.put(9, Symbology.UPCA);
        map.put(10, Symbology.UPCE0);
        map.put(11, Symbology.EAN13);
        map.put(12, Symbology.EAN8);
        map.put(13, Symbology.UNKNOWN);
        map.put(14, Symbology.MSI);
        map.put(15, Symbology.UNKNOWN);
        map.put(16, Symbology.UNKNOWN);
        map.put(17, Symbology.UNKNOWN);
        map.put(18, Symbology.GS1_DATABAR_LIM);
        map.put(19, Symbology.GS1_DATABAR_EXP);
        map.put(20, Symbology.UNKNOWN);
        map.put(21, Symbology.UNKNOWN);
        map.put(22, Symbology.PDF417);
        map.put(23, Symbology.DATAMATRIX);
        map.put(24, Symbology.MAXICODE);
        map.put(25, Symbology.TRIOPTIC39);
        map.put(26, Symbology.CODE32);
        map.put(27, Symbology.UNKNOWN);
        map.put(28, Symbology.UNKNOWN);
        map.put(29, Symbology.PDF417); // This might need to be changed to a more appropriate Symbology
        map.put(30, Symbology.UNKNOWN);
        map.put(31, Symbology.QRCODE);
        map.put(32, Symbology.AZTEC);
        map.put(33, Symbology.UNKNOWN);
        map.put(34, Symbology.USPLANET);
        map.put(35, Symbology.UKPOSTAL); //This might need to be changed to a more appropriate Symbology
        map.put(36, Symbology.USPOSTNET);
        map.put(37, Symbology.UNKNOWN);
        map.put(38, Symbology.UKPOSTAL);
        map.put(39, Symbology.AUSPOSTAL);
        map.put(40, Symbology.UNKNOWN);
        map.put(41, Symbology.JAPPOSTAL);
        map.put(42, Symbology.UNKNOWN);
        map.put(43, Symbology.COMPOSITE_C);
        map.put(44, Symbology.COMPOSITE_AB);
        map.put(45, Symbology.CHINESE_2OF5);
        map.put(46, Symbology.CODE11);
        map.put(47, Symbology.UPCE1);
        map.put(48, Symbology.UNKNOWN);
        map.put(49, Symbology.HANXIN);
        // Only the read-only view is kept, and the writable HashMap reference goes out of scope on
        // return.
        return Collections.unmodifiableMap(map);
    }

    /**
     * The int is boxed to Integer for the lookup. For example, 31 returns QRCODE, while 50 or -1
     * find no entry and return UNKNOWN, so the result is never null.
     */
    public static Symbology fromCode(final int code) {
        Symbology symbology = CODE_TO_SYMBOLOGY.get(code);
        if (symbology != null) {
            return symbology;
        }
        return Symbology.UNKNOWN;
    }
}
