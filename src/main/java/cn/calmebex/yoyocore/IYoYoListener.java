/*
 * Declares a success and a failure callback, plus a Binder Stub. Its onTransact validates the
 * token, unpacks an optional reply object, calls the matching method and then reports success to
 * the caller.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Result callback of the YoYo service for activation, shop info and instant feedback.
 */
public interface IYoYoListener extends IInterface {

    void onEventSuccess(YoYoReply reply) throws RemoteException;

    void onEventFailure(YoYoErrorReplay reply) throws RemoteException;

    abstract class Stub extends Binder implements IYoYoListener {
        /**
         * enforceInterface compares this against the token the caller wrote.
         */
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoYoListener";

        public Stub() {
            // Registering under DESCRIPTOR lets a same-process lookup skip the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes follow the declaration order; a presence int precedes each payload, as in the
         * other listeners of this package.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // A zero flag passes null to onEventSuccess.
                    this.onEventSuccess(data.readInt() != 0 ? YoYoReply.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    // This case uses the error type, not YoYoReply; a zero flag passes null.
                    this.onEventFailure(data.readInt() != 0 ? YoYoErrorReplay.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                // Replies to the interface query with DESCRIPTOR and no token check.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Binder handles any remaining codes.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
