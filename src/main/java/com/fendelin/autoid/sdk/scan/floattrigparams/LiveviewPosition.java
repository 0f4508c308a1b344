/*
 * Holds the live-view top and left coordinates, both 0 until setDefault sets top to 90 and left to
 * 0.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

/** プライベートトリガーのライブビューの設置位置の設定パラメータのクラス */
public class LiveviewPosition {
    /** 表示エリアの座標上端 */
    public int top;
    /** 表示エリアの座標左端 */
    public int left;

    /** すべてのオプションをデフォルトに設定する */
    public void setDefault() {
        top = 90;
        left = 0;
    }
}
