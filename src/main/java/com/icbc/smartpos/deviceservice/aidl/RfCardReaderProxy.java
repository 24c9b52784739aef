/*
 * Exchanges raw bytes with a contactless card through a remote reader service. Each method writes
 * the interface token and its arguments, sends a blocking transaction, rethrows service errors
 * through readException, and then reads an int result from the reply.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RfCardReaderProxy implements RfCardReader {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends the slot, the caller-given datalen and the data bytes as code 9; datalen is passed as
     * given and is not compared with data.length here.
     */
    public final int transceive(int cardSlot, int datalen, byte[] data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IRFCardReader");
            _data.writeInt(cardSlot);
            _data.writeInt(datalen);
            _data.writeByteArray(data);
            if (!this.remote.transact(9, _data, _reply, 0) && RfCardReaderStub.RESULT_OK == 0) {
            }
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Only the buffer's length is sent, not its contents, and the service's bytes are copied back
     * into response.
     */
    public final int readData(int cardIndex, byte[] response) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.icbc.smartpos.deviceservice.aidl.IRFCardReader");
            _data.writeInt(cardIndex);
            // response must not be null, because its length is read here before the transaction is
            // sent.
            _data.writeInt(response.length);
            if (!this.remote.transact(10, _data, _reply, 0) && RfCardReaderStub.RESULT_OK == 0) {
            }
            _reply.readException();
            // Reply order matters: the int result comes first, then the byte array;
            // Parcel.readByteArray fills response in place and expects the incoming array to have
            // the same length.
            int _result = _reply.readInt();
            _reply.readByteArray(response);
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

}
