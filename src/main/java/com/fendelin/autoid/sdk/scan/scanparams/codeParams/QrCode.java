package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * QR-CODEコードの設定パラメータのクラス
 */
public class QrCode {
    /**
     * QR/micro GS1コードの出力形式<br>
     * GS1 : GS1 application identifierを解読して出力<br>
     * PLAIN : 全データの先頭にFNC1(0x1D)のデータを付いて出力
     * */
    public enum GS1Type {
        /**
         * The explicit value stays fixed even if constants are reordered.
         */
        GS1(1),
        PLAIN_GS1(2);

        private int mValue;
        GS1Type(int value){mValue = value;}
        public int getValue(){return mValue;}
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
     * micro QRコード
     */
    public boolean microQr;
    /**
     * GS1 application identifier
     */
    public GS1Type gs1type;
    /**
     * 拡張符号(ECI) - ECI符号自体は無くせない
     */
    public boolean eci;
    /**
     * 緩和された欠損検証
     */
    public boolean relaxMisreadCheck;

    /**
     * すべてのオプションをデフォルトに設定する
     */
    public void setDefault() {
        minLength = 1;
        // The default limits of 1 to 7089 cover the full QR data length, and Micro QR is also
        // accepted.
        maxLength = 7089;
        microQr = true;
        gs1type = GS1Type.PLAIN_GS1;
        eci = false;
        relaxMisreadCheck = false;
    }
}
