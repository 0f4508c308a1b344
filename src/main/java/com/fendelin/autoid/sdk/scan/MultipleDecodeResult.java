/*
 * Carries the outcome of one read as a Result status plus a list of decoded entries, and passes
 * both between Android components as a Parcelable. The public constructor copies the caller's list
 * entry by entry, so later additions to or removals from that list do not change this object.
 * Single-value getters such as getCodeType and getData read only the entry at index 0, through
 * getDecodeData. When the list is empty, getDecodeData falls back to a shared placeholder. List
 * getters walk every entry in stored order, so index i of each returned list describes the same
 * entry.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 複数出力のデコード結果を保持するデータクラス<br>
 * 一つの読取結果に対し、複数の解読データが格納されている可能性がある。
 */
public class MultipleDecodeResult implements Serializable, Parcelable {
    private final Result mDecodeResult;
    private final ArrayList<MultipleDecodeData> mDecodeDataArray;

    /**
     * デコード結果
     */
    public enum Result {
            /**
             * The status travels through writeSerializable, and Java serializes an enum by its
             * constant name, so renaming a constant breaks reading Parcels written with the old
             * name.
             */
            FIXED,
            TIMEOUT,
            READCANCEL,
            FAILED,
            READSTART,
            READING
    }

    /**
     * コンストラクタ
     * @param decodeResult デコード結果を格納
     * @param dataArray 解析データ配列
     */
    public MultipleDecodeResult(Result decodeResult, ArrayList<MultipleDecodeData> dataArray) {
        mDecodeResult = decodeResult;
        // Always creating the list means a null dataArray gives an empty list rather than a null
        // field.
        mDecodeDataArray = new ArrayList<>();
        if ( dataArray != null ) {
            for ( int i = 0;i < dataArray.size(); i++) {
                MultipleDecodeData data = dataArray.get(i);
                // Each stored element is a new MultipleDecodeData built from the caller's element,
                // not the caller's object itself.
                mDecodeDataArray.add(new MultipleDecodeData(dataArray.get(i)));
            }
        }
    }

    /**
     * Parcelからのコンストラクタ
     * @param in  Parcelオブジェクト
     */
    protected MultipleDecodeResult(Parcel in) {
        // Reads in the exact order writeToParcel writes, status then list; changing one side alone
        // misaligns the Parcel.
        mDecodeResult = (Result) in.readSerializable();
        mDecodeDataArray = in.createTypedArrayList(MultipleDecodeData.CREATOR);
    }

    /**
     * Parcelへ書き込む
     * @param dest Parcelオブジェクト
     * @param flags フラグ
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mDecodeResult);
        dest.writeTypedList(mDecodeDataArray);
    }

    /**
     * 現在取得したデコード結果を返す
     * @return デコード結果
     */
    public Result getResult() { return mDecodeResult; }

    /**
     * デコード解析データリストを返す
     * @return デコード解析データリスト
     */
    protected ArrayList<MultipleDecodeData> getDecodeDataList() {
        // Returns the internal list, not a copy, so changes a caller makes to it alter what every
        // getter of this object reports.
        return mDecodeDataArray;
    }

    /**
     * デコード解析したMultipleDecodeDataを返す
     * @return デコード解析したMultipleDecodeData
     *         解析されていない場合、Nullオブジェクトを返す。
     */
    protected MultipleDecodeData getDecodeData() {
        return getDecodeData(0);
    }

    /**
     * デコード解析データ数を返す
     * @return デコード解析データ数
     */
    protected int getDecodeDataCount() {
        return mDecodeDataArray.size();
    }

    /**
     * 指定されたインデックスのデコード解析したMultipleDecodeDataを返す
     * @param index 指定インデックス
     * @return デコード解析したMultipleDecodeData
     *         範囲外の場合、Nullオブジェクトを返す。
     */
    protected MultipleDecodeData getDecodeData(final int index) {
        // An empty list, or an index outside 0 to count-1, returns mNullResult instead of
        // throwing. Example: with 2 entries, index 1 gives the second entry, while index 2 or -1
        // gives mNullResult; with 0 entries, even index 0 gives mNullResult.
        if ( index < 0 || 0 >= getDecodeDataCount() || getDecodeDataCount() <= index) {
            return mNullResult;
        }

        return mDecodeDataArray.get(index);
    }

    /**
     * コードタイプ名を取得する
     * @return コードタイプ名
     */
    public String getCodeType() {
        return getDecodeData().getCodeType();
    }

    /**
     * コードタイプ名のリストを取得する
     * @return コードタイプ名のリスト
     */
    public List<String> getCodeTypeList() {
        List<String> codetypelist = new ArrayList<>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            codetypelist.add(decodeData.getCodeType());
        }
        return codetypelist;
    }

    /**
     * コードIDを取得する
     * @return コードID
     */
    public int getCodeId() {
        return getDecodeData().getCodeId();
    }

    /**
     * コードIDのリストを取得する
     * @return コードIDのリスト
     */
    public List<Integer> getCodeIdList() {
        List<Integer> codeidlist = new ArrayList<>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            codeidlist.add(decodeData.getCodeId());
        }
        return codeidlist;
    }

    /**
     * ローデータを取得する
     * @return ローデータ
     */
    public byte[] getRawData() {
        return getDecodeData().getRawData() ;

    }

    /**
     * ローデータのリストを取得する
     * @return ローデータのリスト
     */
    public List<byte[]> getRawDataList() {
        List<byte[]> rawdatalist = new ArrayList<>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            rawdatalist.add(decodeData.getRawData());
        }
        return rawdatalist;
    }

    /**
     * 検証データを取得する
     * @return 検証データ
     */
    public int[] getVerData() {
        return getDecodeData().getVerData();
    }

    /**
     * 検証データのリストを取得する
     * @return 検証データのリスト
     */
    public List<int[]> getVerDataList() {
        List<int[]> verdatalist = new ArrayList<>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            verdatalist.add(decodeData.getVerData());
        }
        return verdatalist;
    }

    /**
     * 解析データを取得する
     * @return 解析データ
     */
    public String getData() {
        return getDecodeData().getData();
    }

    /**
     * 解析データのリストを取得する
     * @return 解析データのリスト
     */
    public List<String> getDataList() {
        List<String> dataList = new ArrayList<>();
        for (MultipleDecodeData decodeData : mDecodeDataArray) {
            dataList.add(decodeData.getData());
        }
        return dataList;
    }

    /**
     * One placeholder, built with the no-argument constructor, is shared by every instance and
     * every miss, so a change made to it through a returned reference is seen by all callers.
     */
    private static final MultipleDecodeData mNullResult = new MultipleDecodeData();

    @Override
    public int describeContents() {
        // Zero states that the flattened content holds no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Parcelからオブジェクトを生成するCreator
     */
    public static final Creator<MultipleDecodeResult> CREATOR
            = new Creator<MultipleDecodeResult>() {
        @Override
        public MultipleDecodeResult createFromParcel(Parcel in) {
            return new MultipleDecodeResult(in);
        }

        @Override
        public MultipleDecodeResult[] newArray(int size) {
            return new MultipleDecodeResult[size];
        }
    };
}
