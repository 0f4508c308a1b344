/*
 * Holds PDF417 read options: the length range, which of PDF417 and Micro PDF to decode, the decode
 * level and a codeword count check flag.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * PDF417コードの設定パラメータのクラス
 */
public class Pdf417 {
    /**
     * デコード形式指定
     */
    public enum DecodeType {
        /** PDF417 */
        PDF417,
        /** Micro PDF */
        MICRO_PDF,
        /** 両方 */
        BOTH
    }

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
     * デコード形式指定
     */
    public DecodeType type;

    /**
     * デコードレベル
     */
    public ClassDecodeLevel decodeLevel;

    /**
     * コードワード数チェック
     */
    public boolean checkCodewordNum;

    /**
     * すべてのオプションをデフォルトに設定する
     */
    public void setDefault() {
        // Defaults allow 1 to 2710 characters and both decode types, use STRICT from this class's
        // own ClassDecodeLevel, and turn codeword count checking on.
        minLength = 1;
        maxLength = 2710;
        type = DecodeType.BOTH;
        decodeLevel = ClassDecodeLevel.STRICT;
        checkCodewordNum = true;
    }
}
