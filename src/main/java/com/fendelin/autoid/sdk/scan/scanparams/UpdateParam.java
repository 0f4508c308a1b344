package com.fendelin.autoid.sdk.scan.scanparams;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key/value entry sent to the scan service. Each constructor fills one value field; the
 * service reads the field that matches the key's type. Parcel order is key, boolean, int, float,
 * then string.
 */
public class UpdateParam implements Parcelable {

    public String key;
    public boolean boolValue;
    public int intValue;
    public float floatValue;
    public String stringValue;

    public UpdateParam(String key, boolean value) {
        this.key = key;
        this.boolValue = value;
    }

    public UpdateParam(String key, int value) {
        this.key = key;
        this.intValue = value;
    }

    public UpdateParam(String key, float value) {
        this.key = key;
        this.floatValue = value;
    }

    public UpdateParam(String key, String value) {
        this.key = key;
        this.stringValue = value;
    }

    protected UpdateParam(Parcel in) {
        key = in.readString();
        boolValue = in.readInt() != 0;
        intValue = in.readInt();
        floatValue = in.readFloat();
        stringValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(boolValue ? 1 : 0);
        dest.writeInt(intValue);
        dest.writeFloat(floatValue);
        dest.writeString(stringValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateParam> CREATOR = new Creator<UpdateParam>() {
        @Override
        public UpdateParam createFromParcel(Parcel in) {
            return new UpdateParam(in);
        }

        @Override
        public UpdateParam[] newArray(int size) {
            return new UpdateParam[size];
        }
    };
}
