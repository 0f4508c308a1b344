/*
 * Groups the live-view mode, position and size settings for the float trigger; each object is
 * created once in the constructor and held in a final field. setDefault resets all three in place,
 * and the constructor does not call it.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

/**
 * Floatトリガーのプライベート領域の設定パラメータのクラス
 * <br>および<br>
 * Floatトリガーのプライベート領域の設定パラメータオブジェクトの取得
 * */
public class FloattrigParams {
    /** liveview */
    public final Liveview liveview;
    /** liveviewPosition */
    public final LiveviewPosition liveviewPosition;
    /** LiveviewSize */
    public final LiveviewSize liveviewSize;

    /**
     * コンストラクタ
     */
    public FloattrigParams() {
        liveview = new Liveview();
        liveviewPosition = new LiveviewPosition();
        liveviewSize = new LiveviewSize();
    }

    /** すべてのオプションをデフォルトに設定する */
    public void setDefault() {
        liveview.setDefault();
        liveviewPosition.setDefault();
        liveviewSize.setDefault();
    }
}
