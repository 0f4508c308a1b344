/*
 * Groups OCR settings into seven sub-objects from the ocr package. It also declares the enums that
 * name OCR option values, such as date order, separators, rotation and color inversion, though
 * none of Ocr's own fields has one of these enum types. The enum constants carry no explicit
 * values, so their ordinals follow declaration order, and inserting a constant shifts every later
 * ordinal. The sub-objects are created once and held in final fields, so callers change settings
 * by mutating them. The constructor does not call setDefault, so defaults apply only after an
 * explicit setDefault call.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateInput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDateOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrMultiTarget;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringFormat;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrStringOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrTarget;

/**
 * OCRコードの設定パラメータのクラス
 */
public class Ocr {
    /**
     * 月の英語表記（日付のみ）
     */
    public enum MonthInEnglish {
        /** 無効 */
        DISABLE,
        /** アルファベット大文字`JAN` */
        CAPITAL_ONLY,
        /** 大文字/小文字の組み合わせ`Jan``jan`*/
        CAPITAL_AND_SMALL
    }

    /**
     * 背景濃淡
     */
    public enum BackgroundIrregularLevel {
        /** 指定なし */
        NONE,
        /** 薄い */
        LIGHT,
        /** 濃い */
        DARK
    }

    /**
     * 文字列の回転角度
     */
    public enum StringRotation {
        /** 0度 */
        ZERO_DEGREES,
        /** 180度 */
        ONE_HUNDRED_EIGHTY_DEGREES,
        /** 両方 */
        BOTH
    }

    /**
     * 白黒反転
     */
    public enum ColorInversion {
        /**
         * 黒色文字列の解析
         */
        BLACK_ON_WHITE,
        /**
         * 白色文字列の解析
         */
        WHITE_ON_BLACK,
        /**
         * すべて
         */
        AUTO
    }

    /**
     * 日付の区切り
     */
    public enum DateOutputSeparator {
        /** なし */
        NONE,
        /** スラッシュ */
        SLASH,
        /** ピリオド */
        PERIOD,
        /** ハイフン */
        HYPHEN,
        /** スペース */
        SPACE
    }

    /**
     * 年月日（YMD)順序（日付のみ）
     */
    public enum YearMonthDateOutputOrder {
        /** 年（4桁）月日：例）20160523 */
        YYYYMMDD,
        /** 年（4桁）月：例）201605 */
        YYYYMM,
        /** 年（2桁）月日：例）160523 */
        YYMMDD,
        /** 年（2桁）月：例）1605 */
        YYMM,
        /** 月日年（4桁）：例）05232016 */
        MMDDYYYY,
        /** 月年（4桁）：例）052016 */
        MMYYYY,
        /** 月日年（2桁）：例）052316*/
        MMDDYY,
        /** 月年（2桁）：例）0516 */
        MMYY,
        /** 日月年（4桁）：例）23052016*/
        DDMMYYYY,
        /** 日月年（2桁）：例）230516 */
        DDMMYY
    }

    /**
     * 日付検出
     */
    public enum DateFormat {
        /** 日付フォーマットのみ */
        DATE_ON,
        /** 日付フォーマット以外のみ */
        DATE_OFF,
        /** 日付/非日付フォーマット両方 */
        DATE_ON_OFF
    }

    /**
     * 和暦年号の検出（日付のみ）
     */
    public enum YearJPN_Calendar {
        /** 和暦検出を行なわない */
        DISABLE,
        /** 和暦検出1 */
        ENABLE_JPN_CALENDER_1,
        /** 和暦検出2 */
        ENABLE_JPN_CALENDER_2
    }

    /**
     * 西暦年表記（日付のみ）
     */
    public enum YearFormat {
        /** 例）2017 */
        YYYY,
        /** 例）2017、17 */
        YYYY_OR_YY
    }

    /**
     * 一桁月日の出力（日付のみ）
     */
    public enum OneDigitMonthDate {
        /** 無効 */
        DISABLE,
        /** 有効 */
        ENABLE
    }

    /**
     * 年月日（YMD)順序
     */
    public enum YearMonthDateInputOrder {
        /** Year Month Date(例：YY MM DD) */
        YEAR_MONTH_DATE,
        /** Date Month Year(例：DD MM YY) */
        DATE_MONTH_YEAR,
        /** Month Date Year (例：MM DD YY) */
        MONTH_DATE_YEAR,
        /** すべて */
        AUTO
    }

    /**
     * 文字列の区切り
     */
    public enum SubstringType {
        /** 一般的な文字列 */
        GENERAL_STRING,
        /** 年月日のみ  */
        DATE
    }

    /**
     * Substring Arrangement
     */
    public enum SubstringArrangement {
        /** auto */
        AUTO,
        /** vertically aligned */
        VERTICALLY_ALIGNED,
        /** horizontally aligned */
        HORIZONTALLY_ALIGNED
    }

    /**
     * OCR対象エリア
     */
    public final OcrTarget ocrTarget;
    /**
     * OCR日付入力
     */
    public final OcrDateInput ocrDateInput;
    /**
     * OCR日付出力
     */
    public final OcrDateOutput ocrDateOutput;
    /**
     * OCR検出
     */
    public final OcrDetection ocrDetection;
    /**
     * OCR文字列書式
     */
    public final OcrStringFormat ocrStringFormat;
    /**
     * OCR文字列出力
     */
    public final OcrStringOutput ocrStringOutput;
    /**
     * 複数文字列対象
     */
    public final OcrMultiTarget ocrMultiTarget;

    /**
     * コンストラクタ
     */
    public Ocr() {
        // Each sub-object is built once here; because the references are final, a caller holding
        // one of them keeps seeing the same object after later changes or resets.
        ocrTarget = new OcrTarget();
        ocrDateInput = new OcrDateInput();
        ocrDateOutput = new OcrDateOutput();
        ocrDetection = new OcrDetection();
        ocrStringFormat = new OcrStringFormat();
        ocrStringOutput = new OcrStringOutput();
        ocrMultiTarget = new OcrMultiTarget();
    }

    /**
     * すべてのオプションをデフォルトに設定する
     */
    public void setDefault() {
        // Delegates to each sub-object's setDefault in declaration order, resetting them in place
        // without replacing any reference.
        ocrTarget.setDefault();
        ocrDateInput.setDefault();
        ocrDateOutput.setDefault();
        ocrDetection.setDefault();
        ocrStringFormat.setDefault();
        ocrStringOutput.setDefault();
        ocrMultiTarget.setDefault();
    }
}
