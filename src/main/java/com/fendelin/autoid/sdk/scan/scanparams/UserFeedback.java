/*
 * Groups five feedback setting objects, created once in the constructor and held in final fields.
 * setDefault resets all five in place and is not called by the constructor.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.DataSend;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Success;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Trigger;

/**
 * 作業者フィードバック情報の設定パラメータのクラス<br>
 * および<br>
 * 作業者フィードバック情報の設定パラメータオブジェクトの取得/設定<br>
 * 作業者フィードバックは、正常機能、エラー機能、OCRアラート機能、作業者フィードバック機能、トリガー機能の<br>
 * 5つの機能で構成されます。
 * */
public class UserFeedback {
    /** 正常機能 */
    public final Success success;
    /** エラー機能 */
    public final com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error error;
    /** OCRアラート機能 */
    public final OcrAlert ocrAlert;
    /** 作業者フィードバック機能 */
    public final DataSend dataSend;
    /** トリガー機能 */
    public final Trigger trigger;

    /**
     * コンストラクタ
     */
    public UserFeedback() {
        success = new Success();
        // The package name is spelled out because a bare Error would resolve to java.lang.Error,
        // which every Java file imports implicitly.
        error = new com.fendelin.autoid.sdk.scan.scanparams.userfeedback.Error();
        ocrAlert = new OcrAlert();
        dataSend = new DataSend();
        // This Trigger is the userfeedback one, a different class from the Trigger held by
        // ScanParams.
        trigger = new Trigger();
    }

    /**
     * すべてのオプションをデフォルトに設定する
    */
    public void setDefault() {
        success.setDefault();
        error.setDefault();
        ocrAlert.setDefault();
        dataSend.setDefault();
        trigger.setDefault();
    }
}
