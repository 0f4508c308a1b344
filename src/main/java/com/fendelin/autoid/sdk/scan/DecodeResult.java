/*
 * Holds the outcome of one decode, a status value plus a list of per-code DecodeData entries, and
 * moves between processes as a Parcelable. The public constructor copies each incoming entry,
 * while the Parcel constructor rebuilds the list from the parcel in the order writeToParcel wrote
 * it. The single-result accessors read entry 0 through getDecodeData, which falls back to a shared
 * empty DecodeData for an out-of-range index, so they never fail on an empty list. The list
 * accessors map every entry in order.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link BarcodeDecoder}~{@link BarcodeDecoder.OnDecodeCompletionListener}で通知される読取情報を扱います。
 */
public class DecodeResult implements Serializable, Parcelable {

    /**
     * SUCCESS     ：成功<br>
     * ALERT       ：複数読み取り状態でデバイス上のキーを押したことで中断<br>
     * TIMEOUT     ：外部からの読取トリガー指示で時間内に正常に読み取れなかった<br>
     * CANCELED    ：画面長押しによるWaitDecocde中止<br>
     * FAILED      ：不明なエラー<br>
     * OCR_MULTI_DATES ：OCR読取で複数日付要求の特殊コード失敗<br>
     * OCR_MULTI_DATES_ALERT ：OCR読取で複数日付要求の特殊コード失敗で外部入力フラグがたっている<br>
     * UPDATE_COLLECTION_DATA ：Collection読取で累積値が更新された場合の読み取り完了状態<br>
     * SUCCESS_TEMPORARY ：コレクションバッファ機能使用時かつ、デフォルト用グループ以外の
     * グループがすべて累積できた場合の完了状態
     */
    public enum Result {
        SUCCESS,
        ALERT,
        TIMEOUT,
        CANCELED,
        FAILED,
        OCR_MULTI_DATES,
        OCR_MULTI_DATES_ALERT,
        UPDATE_COLLECTION_DATA,
        SUCCESS_TEMPORARY;
    }

    /**
     * Written to the parcel with writeSerializable, so the enum constant travels by name, and the
     * receiving side needs a Result with the same constant names.
     */
    private final Result mDecodeResult;
    private final ArrayList<DecodeData> mDecodeDataArray;

    /**
     * A single shared empty entry, returned by every DecodeResult instance for every out-of-range
     * index.
     */
    private static final DecodeData mNullResult = new DecodeData();

    public static final Parcelable.Creator<DecodeResult> CREATOR =
            new Parcelable.Creator<DecodeResult>() {
                @Override
                public DecodeResult createFromParcel(Parcel p) {
                    return new DecodeResult(p);
                }

                @Override
                public DecodeResult[] newArray(int size) {
                    return new DecodeResult[size];
                }
            };

    protected DecodeResult(Parcel p) {
        // Fields must be read in the same order writeToParcel writes them: the status first, then
        // the typed list.
        mDecodeResult = (Result) p.readSerializable();
        mDecodeDataArray = p.createTypedArrayList(DecodeData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(mDecodeResult);
        parcel.writeTypedList(mDecodeDataArray);
    }

    /**
     * A null list yields an empty result list, not null. Each element is copied through the
     * DecodeData copy constructor, so adding to or removing from the caller's list later does not
     * change this result.
     */
    public DecodeResult(Result decodeResult, ArrayList<DecodeData> decodeDataArray) {
        this.mDecodeResult = decodeResult;
        mDecodeDataArray = new ArrayList<>();

        if (decodeDataArray == null) {
            return;
        }

        for (int i = 0; i < decodeDataArray.size(); ++i) {
            DecodeData data = new DecodeData(decodeDataArray.get(i));
            mDecodeDataArray.add(data);
        }
    }

    /**
     * 読み取り状態を取得します。
     *
     * @return 読み取り状態
     */
    public Result getResult() {
        return mDecodeResult;
    }

    /**
     * 複数コード読取の際の取得結果のリストを取得します。
     *
     * @return DecodeData
     */
    protected ArrayList<DecodeData> getDecodeDataList() {
        // Returns the internal list itself, so changes made through it alter this result.
        return mDecodeDataArray;
    }

    /**
     * 先頭の読取情報を取得します。（1件バージョン）
     *
     * @return 先頭のDecodeData。無い場合は情報の無いDecodeData
     */
    protected DecodeData getDecodeData() {
        return getDecodeData(0);
    }

    /***
     * 読み取り成功しているコード数を取得
     *
     * @return コード数
     */
    protected int getDecodeDataCount() {
        return mDecodeDataArray.size();
    }

		/***
		 * インデックスで指定した読取情報を取得します。
		 *
		 * @return 指定した読取情報。範囲外の場合は情報の無いDecodeDataを返す
		 *
		 * @param index:取得した複数コードの内、何番目を取得するかを指定する
		 */
    protected DecodeData getDecodeData(int index) {
        // With two entries, index 2 fails 2 <= 2 and index -1 fails the first test, so both return
        // mNullResult; indexes 0 and 1 return real entries.
        if (index < 0 || getDecodeDataCount() <= index) {
            return mNullResult;
        }

        return mDecodeDataArray.get(index);
    }

    /**
     * バーコードの種類を取得します。（1件バージョン）
     *
     * @return {@link DecodeData.CodeType}
     */
    public String getCodeType() {
        // For an empty list this returns the code type of the empty mNullResult rather than
        // failing.
        return getDecodeData().getCodeType();
    }

    /**
     * バーコードの種類を取得します。（複数結果バージョン）
     *
     * @return {@link DecodeData.CodeType}
     */
    public List<String> getCodeTypeList() {
        List<String> list = new ArrayList<>();
        // An empty result gives an empty list here, unlike the single-value getters, which fall
        // back to mNullResult.
        for (DecodeData data : mDecodeDataArray) {
            list.add(data.getCodeType());
        }
        return list;
    }


    /**
     * バーコードのバイトデータを取得します。（1件バージョン）
     *
     * @return バイトデータ
     */
    public byte[] getRawData() {
        return getDecodeData().getRawData();
    }

    /**
     * バーコードのバイトデータを取得します。（複数結果バージョン）
     *
     * @return バイトデータ
     */
    public List<byte[]> getRawDataList() {
        List<byte[]> list = new ArrayList<>();
        for (DecodeData data : mDecodeDataArray) {
            list.add(data.getRawData());
        }
        return list;
    }

    /**
     * バーコードのデータ文字列を取得します。（1件バージョン）
     *
     * @return データ文字列
     */
    public String getData() {
        return getDecodeData().getData();
    }

    /**
     * バーコードのデータ文字列を取得します。（複数結果バージョン）
     *
     * @return データ文字列
     */
    public List<String> getDataList() {
        List<String> list = new ArrayList<>();
        for (DecodeData data : mDecodeDataArray) {
            list.add(data.getData());
        }
        return list;
    }

		@Override
		public int describeContents() {
			// Zero reports that the parcelled data holds no file descriptors.
			return 0;
		}
}
