/*
 * Hands out an IYoyo instance across a Binder boundary. A client wraps the service binder with
 * Stub.asInterface and calls getYoyoService. Through a Proxy, that call sends transaction 1 and
 * turns the binder returned in the reply into an IYoyo with IYoyo.Stub.asInterface. On the service
 * side, Stub.onTransact calls the subclass's getYoyoService and writes the result's binder, or a
 * null binder, into the reply. A static fallback in Proxy.sDefaultImpl can be set once and is used
 * when the remote side does not handle the call.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * YoyoService核心的接口
 */
public interface IYoyoService extends IInterface {

    /**
     * 通过该方法获取Yoyo的接口
     * @return IYoyo接口的实例
     */
    IYoyo getYoyoService() throws RemoteException;

    /**
     * 本地Java实现IYoyoService的类
     */
    abstract class Stub extends Binder implements IYoyoService {
        private static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoyoService";
        /**
         * The only transaction code, used by Proxy to send the call and by onTransact to recognize
         * it.
         */
        static final int TRANSACTION_getYoyoService = 1;

        public Stub() {
            // Registers this stub under the descriptor, so asInterface given this binder in the
            // same process returns the stub itself.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IYoyoService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Keeps only the first non-null impl, returning true; later or null arguments leave it
         * unchanged and return false.
         */
        public static boolean setDefaultImpl(IYoyoService impl) {
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static IYoyoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                // Returns the local stub when one is registered under the descriptor; any other
                // binder is wrapped in a new Proxy.
                return iin != null && iin instanceof IYoyoService ? (IYoyoService)iin : new Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    IYoyo _result = this.getYoyoService();
                    // The exception header is written before the binder because the proxy calls
                    // readException before readStrongBinder.
                    reply.writeNoException();
                    // A null result is sent as a null binder, so the caller is told there is no
                    // instance.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                case 1598968902:
                    // Replies to the descriptor query with the descriptor string only.
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * IYoyoService接口在IBinder端的实现类
         */
        public static class Proxy implements IYoyoService {
            private IBinder mRemote;

            /**
             * Fallback shared by every proxy of this interface in the process.
             */
            public static IYoyoService sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public IYoyo getYoyoService() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                IYoyo _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A false transact with a registered fallback obtains the result from that
                    // fallback locally; otherwise the reply is read.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        _result = Stub.getDefaultImpl().getYoyoService();
                    } else {
                        _reply.readException();
                        // Reads the exception header first, then the binder the service wrote,
                        // converting it with IYoyo.Stub.asInterface.
                        _result = IYoyo.Stub.asInterface(_reply.readStrongBinder());
                    }
                } finally {
                    // Both parcels are recycled in finally before the result is returned, even if
                    // reading the reply throws.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
    /**
     * Stub-free implementation whose asBinder and getYoyoService both return null.
     */
    class Default implements IYoyoService {
        public IBinder asBinder() {
            return null;
        }

        public IYoyo getYoyoService() {
            return null;
        }
    }


}
