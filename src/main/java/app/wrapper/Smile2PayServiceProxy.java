/*
 * Client-side binder proxy that turns each service method into a blocking transact call on the
 * remote binder. Every method obtains a request Parcel and a reply Parcel and writes the interface
 * token first. It then writes the arguments in a fixed order and sends them under that method's
 * numeric transaction code. Any remote exception found in the reply is rethrown, a return value is
 * read if there is one, and both parcels are recycled in finally. The remote field must be set
 * before any call.
 */
package app.wrapper;

import app.face.DetectCallbackStub;
import app.face.VerifyCallbackStub;
import callback.ResultCallbackStub;

public final class Smile2PayServiceProxy implements Smile2PayService {
    public android.os.IBinder remote;

    @Override
    public final android.os.IBinder asBinder() {
        return this.remote;
    }

    public final void setConfig(java.util.HashMap config) throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            // The receiving stub checks this token before reading any arguments, so every method
            // writes the same one first.
            data.writeInterfaceToken("com.alipay.zoloz.smile2pay.ISmile2PayService");
            data.writeMap(config);
            // Flag 0 makes transact block until the reply is filled, and code 1 identifies this
            // method to the receiver.
            this.remote.transact(1, data, reply, 0);
            // readException must come before reading any result, because the reply starts with the
            // exception header. A failure on the remote side is rethrown here as an exception.
            reply.readException();
        } finally {
            // Recycling in finally returns both pooled parcels even when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
    }

    public final String queryResult(java.util.Map result) throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alipay.zoloz.smile2pay.ISmile2PayService");
            data.writeMap(result);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            // The string result follows the exception header in the reply.
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void notifyMetaInfo(String type, java.util.Map metaInfo, VerifyCallbackStub callback) throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alipay.zoloz.smile2pay.ISmile2PayService");
            data.writeString(type);
            data.writeMap(metaInfo);
            // The callback goes across as a binder so the other process can call back into it.
            data.writeStrongBinder(callback);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final int getCode(ResultCallbackStub callback) throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alipay.zoloz.smile2pay.ISmile2PayService");
            data.writeStrongBinder(callback);
            this.remote.transact(14, data, reply, 0);
            reply.readException();
            // The int result is read only after readException has confirmed that no remote error
            // occurred.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final void startWithCallback(java.util.HashMap config, DetectCallbackStub callback) throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alipay.zoloz.smile2pay.ISmile2PayService");
            // A null string is written ahead of the map, so the receiver reads a string, a map and
            // then a binder, in that order.
            data.writeString(null);
            data.writeMap(config);
            data.writeStrongBinder(callback);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
