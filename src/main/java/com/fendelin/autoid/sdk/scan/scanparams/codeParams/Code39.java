/*
 * Holds Code39 read options: length range, check digit verification and reporting, start/stop
 * reporting, Full ASCII conversion, margin check, match count and decode level. Fields stay at
 * Java defaults until setDefault runs.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * CODE39コードの設定パラメータのクラス
 */
public class Code39 {

    /**
     * デコードレベル
     */
    public enum ClassDecodeLevel {
        /** 通常レベル */
        NORMAL,
        /** 厳格レベル */
        STRICT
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
     * チェックディジット検証
     */
    public boolean verifyCheckDigit;
    /**
     * チェックディジットデータの付加
     */
    public boolean reportCheckDigit;
    /**
     * 開始/終了コードの付加<br>
     *      開始/終了コードを小文字で付加 - (*abcd*:data)
     */
    public boolean reportStartStopCode;
    /**
     * Full ASCIIの変換
     */
    public boolean fullAsciiConversion;
    /**
     * マージンチェックレベル
     */
    public ClassMarginCheck marginCheck;

    /**
     * 解析正常と判解する解析一致回数
     */
    public int decodeMatchCount;

    /**
     * デコードレベル
     */
    public ClassDecodeLevel decodeLevel;

    /**
     * すべてのオプションをデフォルトに設定する
     */
    public void setDefault() {
        // Defaults accept 3 to 50 characters, turn off every check digit, start/stop and
        // conversion flag, and use STRICT from this class's own ClassDecodeLevel.
        minLength = 3;
        maxLength = 50;
        verifyCheckDigit = false;
        reportCheckDigit = false;
        reportStartStopCode = false;
        fullAsciiConversion = false;
        marginCheck = ClassMarginCheck.NORMAL;
        decodeMatchCount = 2;
        decodeLevel = ClassDecodeLevel.STRICT;
    }
}
