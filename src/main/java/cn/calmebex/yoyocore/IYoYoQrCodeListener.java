/*
 * Carries QR-code activation results across a Binder boundary. A caller wraps the listener's
 * IBinder with Stub.asInterface and calls onEventSuccess or onEventFailure on the result. When the
 * listener lives elsewhere, Proxy flattens the argument into a Parcel and sends transaction 1 or
 * 2, and the receiving Stub.onTransact rebuilds it and calls the same method on the concrete
 * subclass. Both sides use one wire layout: an interface token, then an int presence flag, then
 * the parcelable when the flag is nonzero. A single process-wide fallback in Proxy.sDefaultImpl
 * takes calls the remote side does not handle, and Default offers do-nothing methods.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 待回调的接口
 */
public interface IYoYoQrCodeListener extends IInterface {
    /**
     * 本地Java实现IInterface的类
     */
    abstract class Stub extends Binder implements IYoYoQrCodeListener {
        /**
         * Descriptor that the proxy writes as its interface token and that onTransact checks;
         * changing the string on one side only makes enforceInterface reject every call.
         */
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoYoQrCodeListener";
        /**
         * Codes shared by Proxy and onTransact: a success travels as code 1 and a failure as code
         * 2, so renumbering only one side would route events to the wrong method.
         */
        static final int TRANSACTION_onEventFailure = 2;
        static final int TRANSACTION_onEventSuccess = 1;

        public static IYoYoQrCodeListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Stores the fallback only once: the first non-null impl is kept and true is returned,
         * while a later call or a null impl leaves the field unchanged and returns false.
         */
        public static boolean setDefaultImpl( IYoYoQrCodeListener impl) {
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
         * Dispatches an incoming call by code, reading arguments in exactly the order Proxy wrote
         * them; returning true tells Binder the code was handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("cn.calmebex.yoyocore.IYoYoQrCodeListener");
                    YoYoCoreQrCodeActivateInfoReply successReply;
                    // A flag of 0 means the sender passed null and nothing follows; any other
                    // value means the object's fields come next in the parcel.
                    if (data.readInt() != 0) {
                        successReply = YoYoCoreQrCodeActivateInfoReply.CREATOR.createFromParcel(data);
                    } else {
                        successReply = null;
                    }
                    this.onEventSuccess(successReply);
                    // Marks the reply as exception-free, which is the header the proxy's
                    // readException expects to find first.
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("cn.calmebex.yoyocore.IYoYoQrCodeListener");
                    YoYoErrorReplay failureReply;
                    if (data.readInt() != 0) {
                        failureReply = YoYoErrorReplay.CREATOR.createFromParcel(data);
                    } else {
                        failureReply = null;
                    }
                    this.onEventFailure(failureReply);
                    reply.writeNoException();
                    return true;
                // For this code the stub answers with the descriptor string alone, so a remote
                // caller can learn which interface the binder implements.
                case 1598968902:
                    reply.writeString("cn.calmebex.yoyocore.IYoYoQrCodeListener");
                    return true;
                default:
                    // Codes other than 1, 2 and the descriptor query go to Binder's own handling;
                    // if that returns false, the proxy may fall back to the default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * IBinder一端的代理类
         */
        public static class Proxy implements IYoYoQrCodeListener {
            /**
             * Binder of the remote listener; every proxied call is sent through it.
             */
            private IBinder mRemote;

            /**
             * Fallback shared by all proxies of this interface, written once through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IYoYoQrCodeListener sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.calmebex.yoyocore.IYoYoQrCodeListener";
            }

            /**
             * Sends a synchronous call (flags 0), so the caller blocks until the remote onTransact
             * returns.
             */
            public void onEventSuccess(YoYoCoreQrCodeActivateInfoReply reply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply_ = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.calmebex.yoyocore.IYoYoQrCodeListener");
                    // Writes the presence flag that onTransact reads back: for a null reply only
                    // the int 0 is sent.
                    if (reply != null) {
                        data.writeInt(1);
                        reply.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // When transact reports the code unhandled and a fallback is registered, the
                    // original object is handed to that fallback locally instead of reading the
                    // reply.
                    if (!this.mRemote.transact(1, data, reply_, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEventSuccess(reply);
                    } else {
                        // Rethrows any exception the remote side recorded in the reply; with none
                        // recorded the call simply returns.
                        reply_.readException();
                    }
                } finally {
                    // Both parcels go back to the pool in finally, so they are released even when
                    // transact or readException throws.
                    reply_.recycle();
                    data.recycle();
                }

            }

            public void onEventFailure(YoYoErrorReplay reply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply_ = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.calmebex.yoyocore.IYoYoQrCodeListener");
                    if (reply != null) {
                        data.writeInt(1);
                        reply.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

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

        /**
         * Registers this object under the descriptor, which lets asInterface return it directly
         * when given this binder in the same process.
         */
        public Stub() {
            this.attachInterface(this, "cn.calmebex.yoyocore.IYoYoQrCodeListener");
        }

        public static IYoYoQrCodeListener asInterface( IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("cn.calmebex.yoyocore.IYoYoQrCodeListener");
                // A local stub found under the descriptor is returned as is and calls skip
                // parceling; any other binder is wrapped in a new Proxy.
                return iin != null && iin instanceof IYoYoQrCodeListener ? (IYoYoQrCodeListener)iin : new Proxy(binder);
            }
        }
    }
    /**
     * Listener that ignores both events and whose asBinder returns null.
     */
    class Default implements IYoYoQrCodeListener {
        public IBinder asBinder() {
            return null;
        }

        public void onEventSuccess(YoYoCoreQrCodeActivateInfoReply reply) {
        }

        public void onEventFailure(YoYoErrorReplay reply) {
        }
    }

    void onEventSuccess(YoYoCoreQrCodeActivateInfoReply reply) throws RemoteException;

    void onEventFailure(YoYoErrorReplay reply) throws RemoteException;

}
