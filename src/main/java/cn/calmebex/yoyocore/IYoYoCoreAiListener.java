/*
 * Declares three result callbacks, plus a Binder Stub that turns incoming transactions into calls
 * on them. A caller sends a code and a Parcel. onTransact checks the interface token, reads an
 * optional Parcelable, calls the matching method and then writes a success reply. Implementations
 * extend Stub and supply the three methods.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of the YoYo service for AI matching results, activation and init.
 */
public interface IYoYoCoreAiListener extends IInterface {

    void onEventAIMatching(YoYoMatchingReply reply) throws RemoteException;

    void onEventActive(YoYoReply reply) throws RemoteException;

    void onEventInit(YoYoReply reply) throws RemoteException;

    abstract class Stub extends Binder implements IYoYoCoreAiListener {
        /**
         * Interface token: enforceInterface throws SecurityException unless the caller wrote this
         * same string.
         */
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoYoCoreAiListener";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it directly instead of a proxy.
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
                    // A zero flag means no reply object was sent, so onEventAIMatching receives
                    // null and must handle it.
                    this.onEventAIMatching(data.readInt() != 0 ? YoYoMatchingReply.CREATOR.createFromParcel(data) : null);
                    // Runs only after the callback returns, so a callback that throws never writes
                    // this reply.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    this.onEventActive(data.readInt() != 0 ? YoYoReply.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    this.onEventInit(data.readInt() != 0 ? YoYoReply.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                // Answers the interface query with DESCRIPTOR only; this call carries no token, so
                // there is nothing to enforce.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Other codes go to Binder, which handles its own system codes and returns
                    // false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
