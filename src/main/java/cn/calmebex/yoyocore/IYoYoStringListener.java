/*
 * Passes a string result or an error back across a Binder boundary. A success goes as transaction
 * 1 with an optional YoYoStringReply, and a failure goes as transaction 2 with an optional
 * YoYoErrorReplay. Each argument is written as an int presence flag followed by the parcelable
 * when the flag is 1, and Stub.onTransact reads them back in that order. Stub.asInterface hands
 * back the local Stub when the binder lives in this process and otherwise a Proxy that marshals
 * each call. A fallback listener in the static Proxy.sDefaultImpl can be registered once and
 * receives calls the remote side leaves unhandled.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IYoYoStringListener extends IInterface {
    abstract class Stub extends Binder implements IYoYoStringListener {
        /**
         * Token that every proxy call writes first and that onTransact checks with
         * enforceInterface; both sides must agree on this exact string.
         */
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoYoStringListener";
        /**
         * Code 2 carries a failure and code 1 a success; Proxy and onTransact must use the same
         * numbers.
         */
        static final int TRANSACTION_onEventFailure = 2;
        static final int TRANSACTION_onEventSuccess = 1;

        public static IYoYoStringListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Accepts only the first non-null impl, returning true; after that, or for null, the field
         * is left as it is and false is returned.
         */
        public static boolean setDefaultImpl( IYoYoStringListener impl) {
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
         * Reads the token, then the presence flag, then the payload, mirroring the order in which
         * Proxy writes them; a wrong order would misparse the parcel.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            YoYoErrorReplay failureReply;
            switch(code) {
                case 1:
                    data.enforceInterface("cn.calmebex.yoyocore.IYoYoStringListener");
                    YoYoStringReply successReply;
                    // Example: a proxy given a null success object writes just 0, so this branch
                    // yields null and onEventSuccess receives null.
                    if (data.readInt() != 0) {
                        successReply = YoYoStringReply.CREATOR.createFromParcel(data);
                    } else {
                        successReply = null;
                    }

                    this.onEventSuccess(successReply);
                    // Records no exception, so the caller's readException completes normally.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("cn.calmebex.yoyocore.IYoYoStringListener");
                    // Same flag rule for failures: a nonzero int is followed by the error object,
                    // 0 by nothing.
                    if (data.readInt() != 0) {
                        failureReply = YoYoErrorReplay.CREATOR.createFromParcel(data);
                    } else {
                        failureReply = null;
                    }

                    this.onEventFailure(failureReply);
                    reply.writeNoException();
                    return true;
                // Replies with just the descriptor string so the binder's interface can be
                // identified remotely.
                case 1598968902:
                    reply.writeString("cn.calmebex.yoyocore.IYoYoStringListener");
                    return true;
                default:
                    // Unrecognized codes fall to Binder, and a false return there is what lets a
                    // proxy use its fallback.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public Stub() {
            this.attachInterface(this, "cn.calmebex.yoyocore.IYoYoStringListener");
        }

        public static IYoYoStringListener asInterface( IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("cn.calmebex.yoyocore.IYoYoStringListener");
                return iin != null && iin instanceof IYoYoStringListener ? (IYoYoStringListener)iin : new Proxy(binder);
            }
        }

        public static class Proxy implements IYoYoStringListener {
            /**
             * Binder of the remote listener this proxy forwards calls to.
             */
            private IBinder mRemote;

            /**
             * One static slot for all proxies of this interface in the process, filled by
             * Stub.setDefaultImpl.
             */
            public static IYoYoStringListener sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.calmebex.yoyocore.IYoYoStringListener";
            }

            /**
             * Marshals the success object and blocks on a synchronous transact (flags 0) until the
             * remote side has processed it.
             */
            public void onEventSuccess(YoYoStringReply reply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply_ = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.calmebex.yoyocore.IYoYoStringListener");
                    if (reply != null) {
                        data.writeInt(1);
                        reply.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // When transact returns false and a fallback is set, the event goes straight
                    // to that fallback with the caller's object; otherwise the reply is checked
                    // for a remote exception.
                    if (!this.mRemote.transact(1, data, reply_, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEventSuccess(reply);
                    } else {
                        reply_.readException();
                    }
                } finally {
                    // Pooled parcels are returned in finally, even when transact or readException
                    // throws.
                    reply_.recycle();
                    data.recycle();
                }

            }

            /**
             * Same layout as onEventSuccess but sent as code 2 with the error object as payload.
             */
            public void onEventFailure(YoYoErrorReplay reply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply_ = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.calmebex.yoyocore.IYoYoStringListener");
                    if (reply != null) {
                        data.writeInt(1);
                        reply.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Falls back to the registered default only when the remote binder did not
                    // handle code 2.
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
     * Ignores both events; asBinder returns null because this object has no binder behind it.
     */
    class Default implements IYoYoStringListener {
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
