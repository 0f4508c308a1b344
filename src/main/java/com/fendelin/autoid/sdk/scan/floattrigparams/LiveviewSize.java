/*
 * Holds the live-view height and width, both 0 until setDefault sets them to 675 and 1080.
 */
package com.fendelin.autoid.sdk.scan.floattrigparams;

/** プライベートトリガーのライブビューのサイズの設定パラメータのクラス */
public class LiveviewSize {
    /** 高さ */
    public int height;
    /** 幅 */
    public int width;

    /** すべてのオプションをデフォルトに設定する */
    public void setDefault() {
        height = 675;
        width = 1080;
    }
}
