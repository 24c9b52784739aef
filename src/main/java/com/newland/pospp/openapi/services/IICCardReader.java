/*
 * Defines the binder contract for an IC card reader: power a card on, exchange APDUs with it, and
 * power it off. The service subclasses Stub, and clients obtain a Proxy from asInterface. Each
 * Proxy method writes the interface token, the slot, the card type and any extra arguments.
 * Stub.onTransact reads them back in the same order, calls the implementation and writes the
 * reply. Slot and type are resent on every call, and neither Stub nor Proxy keeps session state.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.cardreader.ICCardSlot;
import com.newland.pospp.openapi.model.cardreader.ICCardType;
import com.newland.pospp.openapi.model.cardreader.ReaderType;

public interface IICCardReader extends IReader, IInterface {

    byte[] powerOn(ICCardSlot slot, ICCardType type) throws RemoteException;

    byte[] transmitAPDU(ICCardSlot slot, ICCardType type, byte[] apdu, long timeoutMills) throws RemoteException;

    void powerOff(ICCardSlot slot, ICCardType type) throws RemoteException;

    public static abstract class Stub extends Binder implements IICCardReader {
        /**
         * Used by attachInterface, by the token the Proxy writes, by every enforceInterface check
         * and by the INTERFACE_TRANSACTION reply. If client and service differ, enforceInterface
         * throws.
         */
        private static final String DESCRIPTOR = "com.newland.pospp.openapi.services.IICCardReader";
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Attaching lets queryLocalInterface find this object. A same-process asInterface then
            // returns the Stub itself, and calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.newland.pospp.openapi.services.IICCardReader interface,
         * generating a proxy if needed.
         */
        public static IICCardReader asInterface(IBinder obj) {
            // A null binder gives null. A binder from another process has no local interface and
            // is wrapped in a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IICCardReader))) {
                return (IICCardReader) iin;
            }
            return new IICCardReader.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the token string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_powerOn: {
                    data.enforceInterface(DESCRIPTOR);
                    // Slot and type are read with CREATOR.createFromParcel, matching the Proxy's
                    // direct writeToParcel calls. Neither side writes a null marker, so a null
                    // slot or type on the Proxy side throws NullPointerException before anything
                    // is sent.
                    ICCardSlot slot = ICCardSlot.CREATOR.createFromParcel(data);
                    ICCardType cardType = ICCardType.CREATOR.createFromParcel(data);
                    byte[] atr = powerOn(slot, cardType);
                    reply.writeNoException();
                    // The bytes from powerOn go back unchanged. A null array is written as null
                    // and comes out of createByteArray as null.
                    reply.writeByteArray(atr);
                    return true;
                }
                case TRANSACTION_transmitAPDU: {
                    data.enforceInterface(DESCRIPTOR);
                    ICCardSlot slot = ICCardSlot.CREATOR.createFromParcel(data);
                    ICCardType cardType = ICCardType.CREATOR.createFromParcel(data);
                    // Reads in the order the Proxy wrote them: slot, type, APDU bytes, then the
                    // timeout as a long.
                    byte[] apdu = data.createByteArray();
                    long timeout = data.readLong();
                    byte[] rsp = transmitAPDU(slot, cardType, apdu, timeout);
                    reply.writeNoException();
                    reply.writeByteArray(rsp);
                    return true;
                }
                case TRANSACTION_powerOff: {
                    data.enforceInterface(DESCRIPTOR);
                    ICCardSlot slot = ICCardSlot.CREATOR.createFromParcel(data);
                    ICCardType cardType = ICCardType.CREATOR.createFromParcel(data);
                    powerOff(slot, cardType);
                    reply.writeNoException();
                    // powerOff returns nothing, so the reply holds only the exception status.
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder.onTransact.
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy implementation of IICCardReader
         *
         */
        public static class Proxy implements IICCardReader {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Answered locally without a transaction, so getDescription returns "IC_READER".
             */
            @Override
            public ReaderType getReaderType() {
                return ReaderType.IC_READER;
            }

            @Override
            public String getDescription() {
                return getReaderType().name();
            }

            @Override
            public byte[] powerOn(ICCardSlot slot, ICCardType cardType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    slot.writeToParcel(_data, 0);
                    cardType.writeToParcel(_data, 0);
                    mRemote.transact(TRANSACTION_powerOn, _data, _reply, 0);
                    // readException rethrows an exception the service reported in the reply,
                    // before any result is read.
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] transmitAPDU(ICCardSlot slot, ICCardType cardType, byte[] apdu, long timeoutMills) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    slot.writeToParcel(_data, 0);
                    cardType.writeToParcel(_data, 0);
                    _data.writeByteArray(apdu);
                    _data.writeLong(timeoutMills);
                    mRemote.transact(TRANSACTION_transmitAPDU, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void powerOff(ICCardSlot slot, ICCardType cardType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    slot.writeToParcel(_data, 0);
                    cardType.writeToParcel(_data, 0);
                    mRemote.transact(TRANSACTION_powerOff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, which keeps them apart from system codes
         * such as INTERFACE_TRANSACTION. Proxy and Stub share these constants, so each offset is
         * the same on both sides.
         */
        static final int TRANSACTION_powerOn = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_transmitAPDU = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_powerOff = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }
}
