package net.syvelin.scanner.vendors.fendelin.Symbologies;

import java.util.EnumSet;

import net.syvelin.scanner.core.models.Symbology;

public class FendelinSymbology {
    /**
     * Every Symbology the Fendelin mapper can produce appears here, including UNKNOWN, which
     * fromCodeType returns for any unmapped code type. Adding a mapping to a new Symbology without
     * listing it here leaves this set short of what the mapper can return.
     */
    public static final EnumSet<Symbology> SUPPORTED = EnumSet.of(
            Symbology.AZTEC,
            Symbology.BOOKLAND,
            Symbology.CODABAR,
            Symbology.CODE32,
            Symbology.CODE39,
            Symbology.CODE93,
            Symbology.CODE128,
            Symbology.COMPOSITE_AB,
            Symbology.COMPOSITE_C,
            Symbology.D2OF5,
            Symbology.DATAMATRIX,
            Symbology.EAN8,
            Symbology.EAN13,
            Symbology.EAN128,
            Symbology.GS1_DATABAR,
            Symbology.GS1_DATABAR_EXP,
            Symbology.GS1_DATABAR_LIM,
            Symbology.GS1_DATAMATRIX,
            Symbology.I2OF5,
            Symbology.ITF14,
            Symbology.MAXICODE,
            Symbology.MICROPDF,
            Symbology.MICROQR,
            Symbology.OCR,
            Symbology.PDF417,
            Symbology.QRCODE,
            Symbology.UPCA,
            Symbology.UPCE0,
            Symbology.UPCE1,
            Symbology.AUSPOSTAL,
            Symbology.DUTCHPOSTAL,
            Symbology.JAPPOSTAL,
            Symbology.MAILMARK,
            Symbology.UKPOSTAL,
            Symbology.US4STATE,
            Symbology.USPLANET,
            Symbology.USPOSTNET,
            Symbology.UNKNOWN
    );
}
