/*
 * Declares the fixed set of plugin symbologies reported as supported for the Chainway scan engine,
 * as one public constant with no behaviour. Every value ChainwaySymbologyMapper.fromCode can
 * return, including its UNKNOWN fallback, is in the set. The set also names COMPOSITE_AB,
 * COMPOSITE_C and ITF14, which fromCode does not return.
 */
package net.syvelin.scanner.vendors.chainway.Symbologies;

import java.util.EnumSet;

import net.syvelin.scanner.core.models.Symbology;

/**
 * Holds only the SUPPORTED constant. As an EnumSet it iterates in Symbology declaration order, not
 * in the order written here, and a value listed twice would be held once.
 */
public class ChainwaySymbology {

    // symbologies the Chainway scan engine can report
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
        Symbology.D2OF5,
        Symbology.DATAMATRIX,
        Symbology.EAN8,
        Symbology.EAN13,
        Symbology.GS1_DATABAR,
        Symbology.GS1_DATABAR_EXP,
        Symbology.GS1_DATABAR_LIM,
        Symbology.HANXIN,
        Symbology.I2OF5,
        Symbology.IATA2OF5,
        Symbology.ITF14,
        Symbology.MATRIX_2OF5,
        Symbology.MAXICODE,
        Symbology.MICROPDF,
        Symbology.MICROQR,
        Symbology.MSI,
        Symbology.PDF417,
        Symbology.QRCODE,
        Symbology.TRIOPTIC39,
        Symbology.UPCA,
        Symbology.UPCE0,
        Symbology.UPCE1,
        Symbology.AUSPOSTAL,
        Symbology.CANPOSTAL,
        Symbology.DUTCHPOSTAL,
        Symbology.JAPPOSTAL,
        Symbology.KOREAN_3OF5,
        Symbology.UKPOSTAL,
        Symbology.USPLANET,
        Symbology.USPOSTNET,
        Symbology.US4STATE,
        Symbology.BOOKLAND,
        Symbology.COUPON,
        Symbology.EAN128,
        Symbology.GS1_DATAMATRIX,
        Symbology.ISBT128,
        Symbology.OCR,
        Symbology.TLC39,
        Symbology.UNKNOWN
    );
}
