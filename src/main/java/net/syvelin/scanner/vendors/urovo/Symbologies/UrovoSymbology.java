/*
 * Declares the fixed set of shared Symbology values that this vendor integration lists as
 * supported, with UNKNOWN included as a member so the fallback value also counts as supported.
 */
package net.syvelin.scanner.vendors.urovo.Symbologies;

import java.util.EnumSet;

import net.syvelin.scanner.core.models.Symbology;

public class UrovoSymbology {
    /**
     * EnumSet iterates in the enum's declaration order, not in the order written here, and keeps
     * UPCE0 and UPCE1 as two distinct entries.
     */
    public static final EnumSet<Symbology> SUPPORTED = EnumSet.of(
            Symbology.AZTEC,
            Symbology.CHINESE_2OF5,
            Symbology.CODABAR,
            Symbology.CODE11,
            Symbology.CODE32,
            Symbology.CODE39,
            Symbology.CODE93,
            Symbology.CODE128,
            Symbology.COMPOSITE_AB,
            Symbology.COMPOSITE_C,
            Symbology.DATAMATRIX,
            Symbology.EAN8,
            Symbology.EAN13,
            Symbology.GS1_DATABAR_EXP,
            Symbology.GS1_DATABAR_LIM,
            Symbology.IATA2OF5,
            Symbology.MATRIX_2OF5,
            Symbology.MAXICODE,
            Symbology.PDF417,
            Symbology.MSI,
            Symbology.USPOSTNET,
            Symbology.AUSPOSTAL,
            Symbology.JAPPOSTAL,
            Symbology.USPLANET,
            Symbology.UKPOSTAL,
            Symbology.QRCODE,
            Symbology.TRIOPTIC39,
            Symbology.UPCA,
            Symbology.UPCE0, // UPCE0 and UPCE1 to be mapped as UPCE?
            Symbology.UPCE1,
            Symbology.UNKNOWN
    );
}
