/*
 * Receives listener calls over Binder: onTransact reads each incoming parcel by transaction code
 * and calls the matching abstract callback that a subclass supplies. asInterface turns an IBinder
 * into a MagCardListener, returning the local object when one is registered in this process and
 * otherwise wrapping the binder in a MagCardListenerProxy. setDefaultImpl and getDefaultImpl
 * manage the single static fallback stored on the proxy class.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MagCardListenerStub extends Binder implements MagCardListener {
    private static final String DESCRIPTOR = "com.icbc.smartpos.deviceservice.aidl.MagCardListener";
    static final int TRANSACTION_onError = 2;
    static final int TRANSACTION_onSuccess = 1;
    static final int TRANSACTION_onTimeout = 3;

    public static MagCardListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // queryLocalInterface returns an object only for a binder registered in this process under
        // DESCRIPTOR; anything else, including an object of the wrong type, gets a new proxy
        // around the raw binder.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof MagCardListener)) {
            MagCardListenerProxy proxy = new MagCardListenerProxy();
            proxy.remote = obj;
            return proxy;
        }
        return (MagCardListener) iin;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_onSuccess /*1*/:
                data.enforceInterface(DESCRIPTOR);
                // A leading int acts as a presence flag: 0 yields a null Bundle, and any other
                // value means a Bundle follows in the parcel.
                onSuccess(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            case TRANSACTION_onError /*2*/:
                data.enforceInterface(DESCRIPTOR);
                onError(data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_onTimeout /*3*/:
                data.enforceInterface(DESCRIPTOR);
                onTimeout();
                reply.writeNoException();
                return true;
            // Answers this code by writing DESCRIPTOR to the reply, without checking an interface
            // token first.
            case 1598968902:
                reply.writeString(DESCRIPTOR);
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    public static boolean setDefaultImpl(MagCardListener impl) {
        // The first non-null value wins; a later call, or a null argument, returns false and
        // leaves the stored default unchanged.
        if (MagCardListenerProxy.defaultImpl != null || impl == null) {
            return false;
        }
        MagCardListenerProxy.defaultImpl = impl;
        return true;
    }

    public static MagCardListener getDefaultImpl() {
        return MagCardListenerProxy.defaultImpl;
    }
}
