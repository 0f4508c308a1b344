/*
 * Stores an on/off flag and a bank number for tuned values; setDefault clears them to false and 0,
 * the same values the fields hold at construction.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

/**
 * キャリブレーション機能の設定パラメータのクラス<br>
 * および<br>
 * キャリブレーション機能のオブジェクトの取得/設定
 */
public class TuningParams {
    /** 設定されている調整値の有効・無効フラグ */
    public boolean isTuned;
    /** 設定されている調整値のバンク番号 */
    public int bankValid;

    /**
     * すべてのオプションをデフォルトに設定する
     */
    public void setDefault() {
        bankValid = 0;
        isTuned = false;
    }
}
