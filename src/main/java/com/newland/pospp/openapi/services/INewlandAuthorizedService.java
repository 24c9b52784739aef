/*
 * Defines a binder service with one call, getAuthorizationCode, which takes a listener binder
 * supplied by the caller. The Proxy writes the listener's binder into the request. Stub.onTransact
 * reads it back, converts it with INewlandAuthorizedServiceListener.Stub.asInterface and passes it
 * to the implementation. The call returns no value, so any result has to reach the caller through
 * that listener.
 */
package com.newland.pospp.openapi.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INewlandAuthorizedService extends IInterface {

    void getAuthorizationCode(INewlandAuthorizedServiceListener listener) throws
            RemoteException;

    public static abstract class Stub extends Binder implements INewlandAuthorizedService {
        private static final String DESCRIPTOR =
                "com.newland.pospp.openapi.services.INewlandAuthorizedService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets a same-process asInterface return this object
            // directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.newland.pospp.openapi.services.INewlandAuthorizedService interface, generating a
         * proxy if needed.
         */
        public static INewlandAuthorizedService asInterface(IBinder obj) {
            // A null binder gives null, a local object is returned as is, and a remote binder is
            // wrapped in a Proxy.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof INewlandAuthorizedService))) {
                return (INewlandAuthorizedService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
                RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getAuthorizationCode: {
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder yields the binder the Proxy wrote. That binder may be null
                    // when the caller passed no listener.
                    getAuthorizationCode(INewlandAuthorizedServiceListener.Stub
                            .asInterface(data.readStrongBinder()));
                    // The reply holds only the exception status, which matches the Proxy reading
                    // nothing after readException.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy implementation of INewlandAuthorizedService
         *
         */
        public static class Proxy implements INewlandAuthorizedService {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same token the Proxy writes and the Stub enforces.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void getAuthorizationCode(INewlandAuthorizedServiceListener listener) throws
                    RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than rejected here.
                    _data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    mRemote.transact(TRANSACTION_getAuthorizationCode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only call code, at offset 0 from FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_getAuthorizationCode = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
