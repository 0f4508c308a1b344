/*
 * Wraps a SparseArray of Integer values and passes it between processes as a Parcelable, with
 * three status constants 0, 1 and 2 declared alongside. The public constructor stores the caller's
 * array reference as is, so later changes to that array show through getOutputCodes, which returns
 * the same reference. Parceling writes and reads only the array.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * 複数出力コード状態を保持するクラス
 */
public class MultipleOutputStatus implements Parcelable {

    /**
     * コード表示が無効の状態
     */
    public static int MULTIPLE_OUTPUT_INVISIBLE = 0;
    /**
     * コード表示解除の状態
     */
    public static int MULTIPLE_OUTPUT_INACTIVE = 1;
    /**
     * コード表示が有効の状態
     */
    public static int MULTIPLE_OUTPUT_ACTIVE = 2;

    /**
     * ステータスリスト
     */
    public SparseArray<Integer> mMultipleOutputStatusList = new SparseArray<Integer>();

    /**
     * コンストラクタ
     *
     * @param name               名前
     * @param mMultipleOutputList ステータスリスト
     */
    public MultipleOutputStatus(String name, SparseArray mMultipleOutputList) {
        // The initializer's empty array is replaced here; passing null leaves the field null, and
        // getOutputCodes then returns null.
        mMultipleOutputStatusList = mMultipleOutputList;
    }

    /**
     * Parcelableのため処理
     *
     * @param in パーセルオブジェクト
     */
    protected MultipleOutputStatus(Parcel in) {
        // The class loader of this class is passed so readSparseArray can rebuild the stored
        // values; it reads back exactly what writeToParcel wrote.
        mMultipleOutputStatusList = in.readSparseArray(MultipleOutputStatus.class.getClassLoader());
    }

    /**
     * Parcelableのため処理
     *
     * @param dest  パーセルオブジェクト
     * @param flags 書き込み方法
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(mMultipleOutputStatusList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultipleOutputStatus> CREATOR = new Creator<MultipleOutputStatus>() {
        @Override
        public MultipleOutputStatus createFromParcel(Parcel in) {
            return new MultipleOutputStatus(in);
        }

        @Override
        public MultipleOutputStatus[] newArray(int size) {
            return new MultipleOutputStatus[size];
        }
    };

    /**
     * ステータス取得メソッド
     *
     * @return 各コードの現在状態
     */
    public SparseArray getOutputCodes() {
        return mMultipleOutputStatusList;
    }

}
