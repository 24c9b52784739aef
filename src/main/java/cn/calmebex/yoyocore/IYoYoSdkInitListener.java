/*
 * Delivers SDK initialization notices across a Binder boundary in two separate calls.
 * onSOInitSuccess carries an optional YoYoReply as transaction 1, and onResInitSuccess, which
 * takes no argument, goes as transaction 2. A caller wraps the listener's IBinder with
 * Stub.asInterface and gets either the local Stub itself or a Proxy that marshals each call into a
 * Parcel. The receiving Stub.onTransact unmarshals that parcel and calls the subclass method.
 * Proxy.sDefaultImpl holds one optional process-wide fallback for codes the remote side does not
 * handle.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IYoYoSdkInitListener extends IInterface {
    abstract class Stub extends Binder implements IYoYoSdkInitListener {
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoYoSdkInitListener";
        /**
         * Transaction numbers matched by Proxy and onTransact; swapping them on one side would
         * deliver the resource notice as the other notice and misread the parcel.
         */
        static final int TRANSACTION_onResInitSuccess = 2;
        static final int TRANSACTION_onSOInitSuccess = 1;

        public static IYoYoSdkInitListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * First non-null impl wins and true is returned; any later or null impl is ignored with
         * false, so the fallback cannot be replaced once set.
         */
        public static boolean setDefaultImpl( IYoYoSdkInitListener impl) {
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
         * Each branch must consume the parcel in the same order the proxy filled it: token first,
         * then any arguments.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            YoYoReply soReply;
            switch(code) {
                case 1:
                    data.enforceInterface("cn.calmebex.yoyocore.IYoYoSdkInitListener");
                    // Presence flag written by the proxy: 0 stands for a null reply with no
                    // payload after it, any other value for a serialized YoYoReply that follows.
                    if (data.readInt() != 0) {
                        soReply = YoYoReply.CREATOR.createFromParcel(data);
                    } else {
                        soReply = null;
                    }

                    this.onSOInitSuccess(soReply);
                    // An empty exception header lets the proxy's readException return without
                    // throwing.
                    reply.writeNoException();
                    return true;
                // Only the interface token is checked here, because the proxy writes nothing else
                // for this call.
                case 2:
                    data.enforceInterface("cn.calmebex.yoyocore.IYoYoSdkInitListener");
                    this.onResInitSuccess();
                    reply.writeNoException();
                    return true;
                // Answers the descriptor query with the descriptor string only, without an
                // exception header.
                case 1598968902:
                    reply.writeString("cn.calmebex.yoyocore.IYoYoSdkInitListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public Stub() {
            this.attachInterface(this, "cn.calmebex.yoyocore.IYoYoSdkInitListener");
        }

        public static IYoYoSdkInitListener asInterface( IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("cn.calmebex.yoyocore.IYoYoSdkInitListener");
                return iin != null && iin instanceof IYoYoSdkInitListener ? (IYoYoSdkInitListener)iin : new Stub.Proxy(binder);
            }
        }

        public static class Proxy implements IYoYoSdkInitListener {
            /**
             * Remote binder that each proxied call is transacted on.
             */
            private IBinder mRemote;

            /**
             * Static and therefore shared by every Proxy of this interface in the process.
             */
            public static IYoYoSdkInitListener sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "cn.calmebex.yoyocore.IYoYoSdkInitListener";
            }

            /**
             * Blocking call: flags 0 makes transact wait for the remote handler before the reply
             * is read.
             */
            public void onSOInitSuccess(YoYoReply reply) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply_ = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.calmebex.yoyocore.IYoYoSdkInitListener");
                    if (reply != null) {
                        data.writeInt(1);
                        reply.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // A false result from transact means the code was not handled remotely; if a
                    // fallback exists, the same reply object is passed to it and the reply parcel
                    // is not read.
                    if (!this.mRemote.transact(1, data, reply_, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSOInitSuccess(reply);
                    } else {
                        reply_.readException();
                    }
                } finally {
                    reply_.recycle();
                    data.recycle();
                }

            }

            /**
             * Sends only the interface token as transaction 2, matching the branch in onTransact
             * that reads no payload.
             */
            public void onResInitSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("cn.calmebex.yoyocore.IYoYoSdkInitListener");
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onResInitSuccess();
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Recycled in finally so the pooled parcels are returned whether the call
                    // succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
    /**
     * Do-nothing listener: both notices are ignored and asBinder returns null.
     */
    class Default implements IYoYoSdkInitListener {
        public IBinder asBinder() {
            return null;
        }

        public void onSOInitSuccess(YoYoReply reply) {
        }

        public void onResInitSuccess() {
        }
    }
    void onSOInitSuccess(YoYoReply reply) throws RemoteException;

    void onResInitSuccess() throws RemoteException;

}
