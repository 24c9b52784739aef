/*
 * Client-side binder proxy for a remote card service. Each method writes the interface token and
 * its arguments into a pooled Parcel and sends a transaction with a fixed code over the remote
 * binder. It then rethrows any remote exception and reads the reply. The remote field must be set
 * before any call, and both parcels are recycled in finally blocks even when the call throws.
 */
package app.rfcard;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RfCardProxy implements RfCardInterface {
    public IBinder remote;

    public final IBinder asBinder() {
        return this.remote;
    }

    public final int readBlock(byte blockAddr, byte[] keyValue) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.welvovan.cloudpos.aidl.rfcard.AidlRFCard");
            _data.writeByte(blockAddr);
            // Only the buffer length is sent; after the int result the reply's bytes are copied
            // back into keyValue, so it works as an out parameter, and Parcel.readByteArray throws
            // if the returned length differs.
            _data.writeInt(keyValue.length);
            this.remote.transact(9, _data, _reply, 0);
            // Must come before reading results so that a remote exception surfaces here instead of
            // the reads misparsing its data.
            _reply.readException();
            int _result = _reply.readInt();
            _reply.readByteArray(keyValue);
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final boolean isPresent() throws RemoteException {
        boolean _result = false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.welvovan.cloudpos.aidl.rfcard.AidlRFCard");
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
            // Any non-zero int in the reply means the card is present.
            if (_reply.readInt() != 0) {
                _result = true;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final byte[] readData(int flags) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.welvovan.cloudpos.aidl.rfcard.AidlRFCard");
            _data.writeInt(flags);
            this.remote.transact(3, _data, _reply, 0);
            _reply.readException();
            // createByteArray returns a new array, or null if the service wrote a null array.
            return _reply.createByteArray();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public final int transmitData(byte b, byte[] sendData, byte[] readData) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.welvovan.cloudpos.aidl.rfcard.AidlRFCard");
            _data.writeInt(0);
            _data.writeByte(b);
            _data.writeByteArray(sendData);
            _data.writeByteArray(readData);
            this.remote.transact(8, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
