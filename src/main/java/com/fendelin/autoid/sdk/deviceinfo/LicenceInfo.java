/*
 * Carries one licence query: the caller sets the function type, and DeviceInfo.getLicenceInfo
 * reads it and writes back whether that licence is enabled.
 */
package com.fendelin.autoid.sdk.deviceinfo;

/**
 * DeviceInfoでのライセンス情報を管理します。
 */
public class LicenceInfo {
    /**
     * Starts false and stays false until a successful getLicenceInfo call sets it.
     */
    private boolean isEnable;
    private FunctionType type;

    public LicenceInfo(FunctionType type) {
        this.type = type;
    }

    /**
     * 指定したタイプのライセンスが有効かどうかを返します。
     * @return ライセンスが有効化どうか。true：有効、false：無効。
     */
    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Package-private, so only code in this package, such as DeviceInfo, can record the result.
     */
    void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    /**
     * ライセンスの機能タイプを取得します。
     * @return type ライセンスの機能タイプ
     */
    public FunctionType getType() {
        return type;
    }

    /**
     * ライセンスの機能タイプを変更します。
     * @param type ライセンスの機能タイプ
     */
    public void setType(FunctionType type) {
        this.type = type;
    }

    public enum FunctionType {
        /**
         * OCR情報
         */
        OCR,
        /**
         * OCR2情報
         */
        OCR2,
    }

}
