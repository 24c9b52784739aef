/*
 * Binder IPC contract for a contactless card reader that powers a card on with a list of accepted
 * card types and a timeout, exchanges APDU byte arrays, and powers the card off. The nested Stub
 * runs on the service side: it unpacks each incoming transaction and calls the implementation's
 * methods. Stub.Proxy runs on the client side: it packs the same arguments and sends them through
 * a remote IBinder. Both sides must write and read each transaction's fields in the same order
 * under the same descriptor, and enforceInterface checks that descriptor.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.cardreader.RFCardType;
import com.newland.pospp.openapi.model.cardreader.RFResult;
import com.newland.pospp.openapi.model.cardreader.ReaderType;

public interface IRFCardReader extends IReader, IInterface {
	
	/**
	 * 卡座上电
	 * 
	 * @param support 卡片类型
	 * @param time 超时时间
	 * @throws RemoteException
	 * @return RFResult 
	 * 卡座上电结果,{@link com.newland.pospp.openapi.model.cardreader.RFCardType}
	 */
	RFResult			powerOn(RFCardType[] support, long time) throws RemoteException;

	/**
	 * 执行APDU
	 * 
	 * @param apduIn
	 * @param time 超时时间
	 * @throws RemoteException
	 * @return byte[] 执行APDU的返回结果
	 */
	byte[] transmitAPDU(byte[] apduIn, long time) throws RemoteException;

	/**
	 * 卡片下电
	 * 
	 * @throws RemoteException
	 */
	void powerOff() throws RemoteException;

	abstract class Stub extends Binder implements IRFCardReader {

		/**
		 * Every proxy call writes this token first, and onTransact checks it with
		 * enforceInterface. It is also the reply to INTERFACE_TRANSACTION and the key for
		 * queryLocalInterface, so both ends must use the identical string.
		 */
		private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IICCardReader";
		/**
		 * Each code is an offset from FIRST_CALL_TRANSACTION, and the proxy and onTransact must
		 * agree on it. Renumbering one side alone sends calls to the wrong method.
		 */
		static final int TRANSACTION_powerOn = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_transmitAPDU = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_powerOff = IBinder.FIRST_CALL_TRANSACTION + 2;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * When the binder lives in this process, this returns the local object so no parceling
		 * happens. Any other binder is wrapped in a Proxy, and a null binder gives null.
		 */
		public static IRFCardReader asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
			if (iInterface != null && iInterface instanceof IRFCardReader) {
				return (IRFCardReader) iInterface;
			}
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// Answers a peer asking which interface this binder implements.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_powerOn: {
					data.enforceInterface(DESCRIPTOR);
					// Reads in the proxy's write order: first the typed card-type array, then the
					// long timeout.
					RFCardType[] support = data.createTypedArray(RFCardType.CREATOR);
					long time = data.readLong();
					RFResult result = this.powerOn(support, time);
					reply.writeNoException();
					// The result follows the exception header directly, with no null marker, and
					// the proxy reads it back at that same position through RFResult.CREATOR.
					result.writeToParcel(reply, 0);
				}
					return true;
				case TRANSACTION_transmitAPDU: {
					data.enforceInterface(DESCRIPTOR);
					byte[] apduIn = data.createByteArray();
					long time = data.readLong();
					byte[] apduRet = transmitAPDU(apduIn, time);
					reply.writeNoException();
					reply.writeByteArray(apduRet);
					return true;
				}

				case TRANSACTION_powerOff: {
					data.enforceInterface(DESCRIPTOR);
					this.powerOff();
					reply.writeNoException();
				}
					return true;
			}
			// Codes not handled above go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements IRFCardReader {
			private IBinder mRemote;

			public Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public String getDescription() {
				return getReaderType().name();
			}

			@Override
			public ReaderType getReaderType() {
				return ReaderType.IC_READER;
			}

			@Override
			public RFResult powerOn(RFCardType[] support, long time) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeTypedArray(support, 0);
					_data.writeLong(time);
					// Flags 0 make this a blocking call. readException then rethrows any exception
					// the service reported before the result is read.
					mRemote.transact(Stub.TRANSACTION_powerOn, _data, _reply, 0);
					_reply.readException();
					return RFResult.CREATOR.createFromParcel(_reply);
				} finally {
					// Both parcels are returned to the pool whether the call succeeds or throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public byte[] transmitAPDU(byte[] apduIn, long time) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(apduIn);
					_data.writeLong(time);
					mRemote.transact(Stub.TRANSACTION_transmitAPDU, _data, _reply, 0);
					_reply.readException();
					byte[] apduRet = _reply.createByteArray();
					return apduRet;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void powerOff() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_powerOff, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

		}
	}
}
