/*
 * Reports the outcome of a try-code request across a Binder boundary, with the same message layout
 * as the string listener. onEventSuccess sends transaction 1 carrying an optional YoYoStringReply,
 * and onEventFailure sends transaction 2 carrying an optional YoYoErrorReplay. Stub.asInterface
 * returns the local Stub for an in-process binder and otherwise a Proxy that writes the interface
 * token, an int presence flag and the payload into a Parcel. The receiving Stub.onTransact reads
 * the parcel back in that order before calling the subclass. A static fallback in
 * Proxy.sDefaultImpl, settable once, takes calls the remote side does not handle.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IYoYoTryCodeListener extends IInterface {
    abstract class Stub extends Binder implements IYoYoTryCodeListener {
        /**
         * Interface token sent by each proxy call and verified by onTransact before any argument
         * is read.
         */
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoYoTryCodeListener";
        /**
         * Wire codes shared by both sides: 1 for success, 2 for failure.
         */
        static final int TRANSACTION_onEventFailure = 2;
        static final int TRANSACTION_onEventSuccess = 1;

        public static IYoYoTryCodeListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Stores the fallback only if none is set yet and impl is non-null, returning true;
         * otherwise returns false without changing it.
         */
        public static boolean setDefaultImpl( IYoYoTryCodeListener impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Unpacks each call in the order Proxy packed it and invokes the matching method on this
         * stub.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            YoYoErrorReplay failureReply;
            switch(code) {
                case 1:
                    data.enforceInterface("cn.calmebex.yoyocore.IYoYoTryCodeListener");
                    YoYoStringReply successReply;
                    // A zero flag means no object was sent and the handler gets null; any other
                    // value means a YoYoStringReply follows and is rebuilt from the parcel.
                    if (data.readInt() != 0) {
                        successReply = YoYoStringReply.CREATOR.createFromParcel(data);
                    } else {
                        successReply = null;
                    }

                    this.onEventSuccess(successReply);
                    // Writes an empty exception header, which the proxy's readException consumes.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("cn.calmebex.yoyocore.IYoYoTryCodeListener");
                    // The failure payload follows the same presence-flag rule as the success one.
                    if (data.readInt() != 0) {
                        failureReply = YoYoErrorReplay.CREATOR.createFromParcel(data);
                    } else {
                        failureReply = null;
                    }

                    this.onEventFailure(failureReply);
                    reply.writeNoException();
                    return true;
                // Answers the descriptor query with the descriptor string and nothing else.
                case 1598968902:
                    reply.writeString("cn.calmebex.yoyocore.IYoYoTryCodeListener");
                    return true;
                default:
                    // Other codes go to Binder; a false result there is what triggers the proxy
                    // fallback.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public Stub() {
            this.attachInterface(this, "cn.calmebex.yoyocore.IYoYoTryCodeListener");
        }

        public static IYoYoTryCodeListener asInterface( IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("cn.calmebex.yoyocore.IYoYoTryCodeListener");
                return iin != null && iin instanceof IYoYoTryCodeListener ? (IYoYoTryCodeListener)iin : new Proxy(binder);
            }
        }

        public static class Proxy implements IYoYoTryCodeListener {
            /**
             * Binder of the remote listener; the proxy holds no other state.
             */
            private IBinder mRemote;

            /**
             * Shared by every proxy of this interface in the process and written only through
             * Stub.setDefaultImpl.
             */
            public static IYoYoTryCodeListener sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.calmebex.yoyocore.IYoYoTryCodeListener";
            }

            /**
             * Makes a blocking call with flags 0, so the caller waits for the remote handler to
             * finish.
             */
            public void onEventSuccess(YoYoStringReply reply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply_ = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.calmebex.yoyocore.IYoYoTryCodeListener");
                    if (reply != null) {
                        // Flag 1 tells onTransact a payload follows; it must be written before the
                        // object's own fields.
                        data.writeInt(1);
                        reply.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Only a false transact combined with a registered fallback reroutes the event
                    // locally; every other case reads the reply for a remote exception.
                    if (!this.mRemote.transact(1, data, reply_, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEventSuccess(reply);
                    } else {
                        reply_.readException();
                    }
                } finally {
                    // Parcels are returned to the pool in finally, so a thrown exception still
                    // releases them.
                    reply_.recycle();
                    data.recycle();
                }

            }

            /**
             * Mirrors onEventSuccess with the error object and code 2.
             */
            public void onEventFailure(YoYoErrorReplay reply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply_ = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.calmebex.yoyocore.IYoYoTryCodeListener");
                    if (reply != null) {
                        data.writeInt(1);
                        reply.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Uses the fallback only when the remote side left code 2 unhandled.
                    if (!this.mRemote.transact(2, data, reply_, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEventFailure(reply);
                    } else {
                        reply_.readException();
                    }
                } finally {
                    reply_.recycle();
                    data.recycle();
                }

            }
        }
    }
    /**
     * Empty listener: both events are dropped and asBinder returns null.
     */
    class Default implements IYoYoTryCodeListener {
        public IBinder asBinder() {
            return null;
        }

        public void onEventSuccess(YoYoStringReply reply) {
        }

        public void onEventFailure(YoYoErrorReplay reply) {
        }
    }
    void onEventSuccess(YoYoStringReply reply) throws RemoteException;

    void onEventFailure(YoYoErrorReplay reply) throws RemoteException;

}
