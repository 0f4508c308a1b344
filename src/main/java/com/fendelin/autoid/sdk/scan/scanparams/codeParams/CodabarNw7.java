/*
 * Holds the Codabar/NW-7 read options: a length range, the check digit method, which extra
 * characters to report, CLSI conversion, margin check level and a match count. All fields are
 * public and stay at Java defaults, with the enum fields null, until setDefault runs.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * NW-7/Codabarコードの設定パラメータのクラス
 */
public class CodabarNw7 {
    /**
     * チェックディジット検証方式
     */
    public enum CheckDigitType {
        /**  無効 */
        DISABLE,
        /**  モジュローズ16 */
        MODULUS16,
        /**  モジュローズ11 */
        MODULUS11,
        /**  モジュローズ11 / モジュローズ16 */
        MODULUS11A,
        /**  モジュローズ10(Weight2) */
        MODULUS10_2WEIGHT,
        /**  モジュローズ10(Weight3) */
        MODULUS10_3WEIGHT,
        /**  7 Check Digit/DR */
        SEVEN_CHECK_DR,
        /**  モジュローズ10(Luhn) / IBM */
        LUHN
    }

    /**
     * 開始コードの付加
     */
    public enum ReportStartStopCode {
        /** 開始/終了コードの付加なし */
        NONE,
        /** 開始/終了コードを小文字で付加 - (abcd:data) */
        LOWER_CASE,
        /** 開始/終了コードを大文字で付加 - (ABCD:data) */
        UPPER_CASE
    }

    /**
     * 最小コード長
     */
    public int minLength;
    /**
     * 最大コード長
     */
    public int maxLength;
    /**
     * チェックディジット検証方式
     */
    public CheckDigitType checkDigitType;
    /**
     * チェックディジットデータの付加
     */
    public boolean reportCheckDigit;
    /**
     * 開始コードの付加
     */
    public ReportStartStopCode reportStartStopCode;
    /**
     * CLSI変換
     */
    public boolean clsiConversion;
    /**
     * マージンチェックレベル
     */
    public ClassMarginCheck marginCheck;

    /**
     * 解析正常と判解する解析一致回数
     */
    public int decodeMatchCount;

    /**
     * すべてのオプションをデフォルトに設定する
     */
    public void setDefault() {
        // Defaults span 4 to 50 characters, leave check digit verification and reporting off,
        // report start/stop codes in lower case, keep CLSI conversion off, use the NORMAL margin
        // check, and set decodeMatchCount to 2.
        minLength = 4;
        maxLength = 50;
        checkDigitType = CheckDigitType.DISABLE;
        reportCheckDigit = false;
        reportStartStopCode = ReportStartStopCode.LOWER_CASE;
        clsiConversion = false;
        marginCheck = ClassMarginCheck.NORMAL;
        decodeMatchCount = 2;
    }
}
