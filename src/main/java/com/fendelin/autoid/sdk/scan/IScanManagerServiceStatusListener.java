/*
 * Binder interface for passing a MultipleDecodeResult status update to a listener, whether in the
 * same process or another. Stub turns an incoming transaction into an onStatusChanged call. Proxy
 * turns an onStatusChanged call into a transaction on a remote binder and waits for the reply.
 * Values are packed with a leading flag so that null can be sent, and Default gives an
 * implementation that ignores every update.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IScanManagerServiceStatusListener extends IInterface {
	/**
	 * Checked against the token in each call's data; if the sender and receiver disagree,
	 * enforceInterface rejects the call.
	 */
	public static final String DESCRIPTOR = "com.fendelin.autoid.sdk.scan.IScanManagerServiceStatusListener";

	public void onStatusChanged(MultipleDecodeResult status) throws RemoteException;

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

	public static abstract class Stub extends Binder implements IScanManagerServiceStatusListener {
		/**
		 * This is the only call the interface defines, so it takes the first application
		 * transaction code.
		 */
		static final int TRANSACTION_onStatusChanged = ( IBinder.FIRST_CALL_TRANSACTION + 0 );

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * queryLocalInterface finds the Stub when the caller and the implementation share a
		 * process, so the call goes straight to it; other binders get a Proxy, and null maps to
		 * null.
		 */
		public static IScanManagerServiceStatusListener asInterface(android.os.IBinder binder) {
			if ((binder == null)) {
				return null;
			}
			android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IScanManagerServiceStatusListener))) {
				return ((IScanManagerServiceStatusListener) iin);
			}
			return new Proxy(binder);
		}

		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
				data.enforceInterface(DESCRIPTOR);
			}
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_onStatusChanged: {
					MultipleDecodeResult _arg0;
					// The flag written by writeTypedObject is read first; 0 means the sender
					// passed null, and onStatusChanged then receives null.
					_arg0 = _Parcel.readTypedObject(data, MultipleDecodeResult.CREATOR);
					this.onStatusChanged(_arg0);
					// writeNoException lets the proxy's readException return normally.
					reply.writeNoException();
					return true;
				}
				default: {
					// Unknown codes go to Binder's default handling.
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		private static class Proxy implements IScanManagerServiceStatusListener {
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

			public void onStatusChanged(MultipleDecodeResult br) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				// _reply and _data are recycled in finally, so the pooled parcels are returned
				// even if transact or readException throws.
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_Parcel.writeTypedObject(_data, br, 0);
					mRemote.transact(Stub.TRANSACTION_onStatusChanged, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	/**
	 * asBinder returns null because there is no binder behind this implementation.
	 */
	public static class Default implements IScanManagerServiceStatusListener {
		public void onStatusChanged(MultipleDecodeResult status) throws RemoteException {
		}

		public IBinder asBinder() {
			return null;
		}
	}
}
