/*
 * Binder interface through which a DecodeResult is delivered to a listener, possibly in another
 * process. Stub is the receiving side: it unpacks the transaction and calls onDataReceived on the
 * implementation. Proxy is the sending side: it packs the result with a presence flag, makes a
 * blocking transact, and rethrows any exception the receiver reported. Default is a do-nothing
 * implementation with no binder.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IScanManagerServiceDataListener extends IInterface {
	/**
	 * Identifies the interface on both ends; the interface token that Proxy writes must equal the
	 * one Stub enforces.
	 */
	public static final String DESCRIPTOR = "com.fendelin.autoid.sdk.scan.IScanManagerServiceDataListener";

	public void onDataReceived(DecodeResult dr) throws RemoteException;

	/**
	 * Encodes a possibly null Parcelable as an int flag, 1 followed by the object or 0 alone, so
	 * the reader and writer must use the same scheme.
	 */
	static class _Parcel {
		private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
			if (parcel.readInt() != 0)
				return c.createFromParcel(parcel);
			else
				return null;
		}

		private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
			if (value != null) {
				parcel.writeInt(1);
				value.writeToParcel(parcel, parcelableFlags);
			} else {
				parcel.writeInt(0);
			}
		}
	}

	public static abstract class Stub extends Binder implements IScanManagerServiceDataListener {
		static final int TRANSACTION_onDataReceived = ( IBinder.FIRST_CALL_TRANSACTION + 0 );

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the local object when the binder lives in this process, which skips parceling,
		 * and otherwise wraps the remote binder in a Proxy; a null binder gives null.
		 */
		public static IScanManagerServiceDataListener asInterface(android.os.IBinder binder) {
			if ((binder == null)) {
				return null;
			}
			android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IScanManagerServiceDataListener))) {
				return ((IScanManagerServiceDataListener) iin);
			}
			return new Proxy(binder);
		}

		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
				// Only application-defined codes carry the interface token; system codes such as
				// INTERFACE_TRANSACTION are handled without it.
				data.enforceInterface(DESCRIPTOR);
			}
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_onDataReceived: {
					DecodeResult _arg0;
					// A 0 flag gives a null DecodeResult, which is passed to onDataReceived as is.
					_arg0 = _Parcel.readTypedObject(data, DecodeResult.CREATOR);
					this.onDataReceived(_arg0);
					reply.writeNoException();
					return true;
				}
				default: {
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		private static class Proxy implements IScanManagerServiceDataListener {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public void onDataReceived(DecodeResult br) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_Parcel.writeTypedObject(_data, br, 0);
					// Flags 0 makes the call two-way, so it waits for the receiver's reply;
					// readException then rethrows any exception the receiver wrote.
					mRemote.transact(Stub.TRANSACTION_onDataReceived, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public static class Default implements IScanManagerServiceDataListener {
		public void onDataReceived(DecodeResult dr) throws RemoteException {
		}

		public IBinder asBinder() {
			return null;
		}
	}
}
