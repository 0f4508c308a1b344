/*
 * Holds the accepted length range for MaxiCode reads; both bounds are 0 until setDefault sets them
 * to 1 and 138.
 */
package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

/**
 * MAXICODEコードの設定パラメータのクラス
 */
public class Maxi {
    /**
     * 最小コード長
     */
    public int minLength;
    /**
     * 最大コード長
     */
    public int maxLength;

    /**
     * すべてのオプションをデフォルトに設定する
     */
    public void setDefault() {
        minLength = 1;
        maxLength = 138;
    }
}
