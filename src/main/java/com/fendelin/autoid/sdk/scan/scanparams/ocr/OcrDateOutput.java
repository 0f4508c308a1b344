package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * Order and separator of a read date in the output.
 */
public class OcrDateOutput {
    public Ocr.YearMonthDateOutputOrder yearMonthDateOutputOrder;
    public Ocr.DateOutputSeparator separator;

    public void setDefault() {
        this.yearMonthDateOutputOrder = Ocr.YearMonthDateOutputOrder.YYYYMMDD;
        this.separator = Ocr.DateOutputSeparator.SLASH;
    }
}
