/*
 * Groups six scanner setting objects, each created once in the constructor and held in a final
 * field, so callers change settings by mutating these objects rather than replacing them. The
 * constructor does not apply defaults; setDefault must be called to fill every group.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

/**
 * スキャナの設定パラメータのクラス<br>
 * および<br>
 * スキャナの設定パラメータオブジェクトの取得/設定<br>
 */
public class ScanParams {
    /** 読取開始タイミング */
    public final Trigger trigger;
    /** 目印(Aimer)ランプ */
    public final Aimer aimer;
    /** デコーダ */
    public final Decoder decoder;
    /** 対象範囲 */
    public final Target target;
    /** 読取検証回数 */
    public final Collection collection;
    /** カメラ */
    public final Camera camera;

    /**
     * コンストラクタ
     */
    public ScanParams() {
        trigger = new Trigger();
        aimer = new Aimer();
        decoder = new Decoder();
        target = new Target();
        collection = new Collection();
        camera = new Camera();
    }

    /** すべてのオプションをデフォルトに設定する */
    public void setDefault() {
        // Resets each group in place, in declaration order, through its own setDefault, keeping
        // every reference a caller may hold valid.
        trigger.setDefault();
        aimer.setDefault();
        decoder.setDefault();
        target.setDefault();
        collection.setDefault();
        camera.setDefault();
    }
}
