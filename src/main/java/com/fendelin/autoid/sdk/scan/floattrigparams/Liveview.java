/*
 * Holds live-view options whose fields stay at Java defaults, with transparent null, until
 * setDefault runs.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

import com.fendelin.autoid.sdk.ModelUtil;

/** プライベートトリガーのライブビューの設定パラメータのクラス */
public class Liveview {
    /** プライベートトリガーのライブビューの透過と表示の設定パラメータのクラス */
    public enum Transparent {
        /** 無効(映像なし)*/
        DISABLE,
        /** 中(映像あり) */
        MIDDLE,
        /** 高(映像あり) */
        HIGH
    }

    /** 動作モード */
    public boolean mode;
    /** 透過 */
    public Transparent transparent;
    /** 画像の表示領域全表示フラグ */
    public boolean fullImageArea;
    /** フォーカスの位置を示すバーの表示フラグ */
    public boolean focusbar;

    /** すべてのオプションをデフォルトに設定する */
    public void setDefault() {
        // The mode default depends on ModelUtil.is4D(): false when it returns true, true
        // otherwise; the other three defaults are the same either way.
        if (ModelUtil.is4D()) {
            mode = false;
		} else {
            mode = true;
        }
        transparent = Transparent.MIDDLE;
        fullImageArea = true;
        focusbar = true;
    }
}
