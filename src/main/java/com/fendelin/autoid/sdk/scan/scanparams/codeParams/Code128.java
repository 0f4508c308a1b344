/*
 * Holds Code128 read options, including which of plain Code128 and GS1-128 to decode and a
 * separator code value. Its ClassDecodeLevel is nested here, so it is a different type from the
 * same-named enums in Code39 and Pdf417. ClassMarginCheck is shared from the package.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * CODE128コードの設定パラメータのクラス
 */
public class Code128 {
    /**
     * デコード形式指定
     */
    public enum DecodeType {
        /** PLAIN CODE128 */
        PLAIN_CODE128,
        /** GS1-128 */
        GS1_128,
        /** 両方 */
        BOTH
    }

    /**
     * デコードレベル
     */
    public enum ClassDecodeLevel {
        /**
         * 通常レベル
         */
        NORMAL,
        /**
         * 厳格レベル
         */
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
     * 分離子コード
     */
    public int separatorCode;
    /**
     * デコード形式指定
     */
    public DecodeType type;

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
        minLength = 1;
        maxLength = 100;
        separatorCode = 0x20; // " "
        type = DecodeType.BOTH;
        marginCheck = ClassMarginCheck.NORMAL;
        decodeMatchCount = 2;
        // Defaults decode both types and use this class's STRICT level.
        decodeLevel = ClassDecodeLevel.STRICT;
    }
}
