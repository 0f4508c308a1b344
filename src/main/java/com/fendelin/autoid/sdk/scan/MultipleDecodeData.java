/*
 * Value holding one decoded code in a multiple-read result: the code type, raw bytes, data string,
 * an int array and a numeric id. It crosses processes as a Parcelable, and writeToParcel and the
 * Parcel constructor use the same field order.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MultipleDecodeData implements Serializable, Parcelable {

	private final String mCodeType;
	private final byte[] mRawData;
	private final String mStringData;
	private final int[] mVerData;
	private final int mMultipleId;


	public static final Parcelable.Creator<MultipleDecodeData> CREATOR =
			new Parcelable.Creator<MultipleDecodeData>() {
				@Override
				public MultipleDecodeData createFromParcel(Parcel p) {
					return new MultipleDecodeData(p);
				}

				@Override
				public MultipleDecodeData[] newArray(int size) {
					return new MultipleDecodeData[size];
				}
			};

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The field order here must match the Parcel constructor exactly, or fields would be read
		// from the wrong positions.
		parcel.writeString(mCodeType);
		parcel.writeByteArray(mRawData);
		parcel.writeString(mStringData);
		parcel.writeIntArray(mVerData);
		parcel.writeInt(mMultipleId);
	}

	protected MultipleDecodeData(Parcel p) {
		mCodeType = p.readString();
		mRawData = p.createByteArray();
		mStringData = p.readString();
		mVerData = p.createIntArray();
		mMultipleId = p.readInt();
	}


	/**
	 * The arrays are cloned, so the caller's arrays can change later without affecting this
	 * object; a null rawData or verData throws NullPointerException at clone. The id is set to 0.
	 */
	public MultipleDecodeData(String codeType, byte[] rawData, String stringData, int[] verData) {
		mCodeType = codeType;
		mRawData = rawData.clone();
		mStringData = stringData;
		mVerData = verData.clone();
		mMultipleId = 0;
	}

	public MultipleDecodeData(String codeType, byte[] rawData, String stringData, int[] verData, int multipleNum) {
		mCodeType = codeType;
		mRawData = rawData.clone();
		mStringData = stringData;
		mVerData = verData.clone();
		mMultipleId = multipleNum;
	}

	/**
	 * Clones both arrays, while the strings are shared because they are immutable.
	 */
	public MultipleDecodeData(MultipleDecodeData src) {
		mCodeType = src.mCodeType;
		mRawData = src.mRawData.clone();
		mStringData = src.mStringData;
		mVerData = src.mVerData.clone();
		mMultipleId = src.mMultipleId;
	}


	/**
	 * Uses empty strings and zero-length arrays, so the getters on this placeholder never return
	 * null.
	 */
	public MultipleDecodeData() {
		mCodeType = "";
		mRawData = new byte[0];
		mStringData = "";
		mVerData = new int[0];
		mMultipleId = 0;
	}


	public String getCodeType() {
		return mCodeType;
	}

	/**
	 * Returns the internal array, not a copy, so writes to it change this object.
	 */
	public byte[] getRawData() {
		return mRawData;
	}

	public String getData() {
		return mStringData;
	}

	public int[] getVerData() {
		return mVerData;
	}

	/**
	 * Exposes mMultipleId, which is 0 for objects built by the four-argument or no-argument
	 * constructor.
	 */
	public int getCodeId() {
		return mMultipleId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
