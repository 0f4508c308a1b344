package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One decoded code of a DecodeResult. Parcel order is code type, raw bytes, then string; the
 * Parcel constructor must read in the same order.
 */
public class DecodeData implements Serializable, Parcelable {

	private final String mCodeType;
	private final byte[] mRawData;
	private final String mStringData;

	public static final Parcelable.Creator<DecodeData> CREATOR =
			new Parcelable.Creator<DecodeData>() {
				@Override
				public DecodeData createFromParcel(Parcel p) {
					return new DecodeData(p);
				}

				@Override
				public DecodeData[] newArray(int size) {
					return new DecodeData[size];
				}
			};

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(mCodeType);
		parcel.writeByteArray(mRawData);
		parcel.writeString(mStringData);
	}

	protected DecodeData(Parcel p) {
		mCodeType = p.readString();
		mRawData = p.createByteArray();
		mStringData = p.readString();
	}

	/**
	 * rawData is cloned, so a null rawData throws NullPointerException.
	 */
	public DecodeData(String codeType, byte[] rawData, String stringData) {
		mCodeType = codeType;
		mRawData = rawData.clone();
		mStringData = stringData;
	}

	/**
	 * Strings are shared and the array is cloned.
	 */
	public DecodeData(DecodeData src) {
		mCodeType = src.mCodeType;
		mRawData = src.mRawData.clone();
		mStringData = src.mStringData;
	}

	/**
	 * Empty strings and a zero-length array, never null.
	 */
	public DecodeData() {
		mCodeType = "";
		mRawData = new byte[0];
		mStringData = "";
	}

	public String getCodeType() {
		return mCodeType;
	}

	public byte[] getRawData() {
		return mRawData;
	}

	public String getData() {
		return mStringData;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
