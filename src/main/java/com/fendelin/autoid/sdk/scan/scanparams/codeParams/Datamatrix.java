/*
 * Holds DataMatrix read options: the length range, acceptance of rectangular symbols, the GS1
 * output form, and the ECI and DMRE flags.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * DATAMATRIXコードの設定パラメータのクラス
 */
public class Datamatrix {
    /**
     * DATAMATRIX GS1コードの出力形式<br>
     * GS1 : GS1 application identifierを解読して出力<br>
     * PLAIN : 全データの先頭にFNC1(0x1D)のデータを付いて出力
     */
    public enum GS1Type{
        /**
         * Each constant carries an explicit value, 1 for GS1 and 2 for PLAIN_GS1, which differs
         * from ordinal() (0 and 1), so read it through getValue.
         */
        GS1(1),
        PLAIN_GS1(2);

        private int mValue;
        GS1Type(int value){mValue = value;}
        public int getValue(){return mValue;}
    };

    /**
     * 最小コード長
     */
    public int minLength;
    /**
     * 最大コード長
     */
    public int maxLength;
    /**
     * 長方形
     */
    public boolean rectangular;
    /**
     * GS1 application identifier
     */
    public GS1Type gs1type;
    /**
     * 拡張符号(ECI) - ECI符号自体は無くせない
     */
    public boolean eci;
    /**
     * DMRE機能
     */
    public boolean dmre;

    /**
     * すべてのオプションをデフォルトに設定する
     */
    public void setDefault() {
        // The default output form is PLAIN_GS1, whose getValue is 2, and rectangular symbols are
        // accepted.
        minLength = 1;
        maxLength = 3116;
        rectangular = true;
        gs1type = GS1Type.PLAIN_GS1;
        eci = false;
        dmre = false;
    }
}
