/*
 * Client-side proxy for the PBOC service. checkCard sends transaction 1 with fixed integer
 * arguments and the callback's binder, and cancelCheckCard sends transaction 2 with only the
 * interface token. Both calls block, rethrow remote exceptions, and recycle their parcels
 * afterwards.
 */
package com.welvovan.cloudpos.aidl.emv;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AidlPbocProxy implements IAidlPboc {
    /**
     * 代理类的{@link IBinder} 实例
     */
    public IBinder mRemote;

    public final void checkCard(IEmvCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.welvovan.cloudpos.aidl.emv.AidlPboc");
            // 固定的请求参数
            data.writeInt(1);
            data.writeInt(1);
            data.writeInt(1);
            data.writeInt(6000);

            // callback must not be null, because asBinder is called on it without a check.
            data.writeStrongBinder(callback.asBinder());

            // mRemote must be assigned before any call, since nothing in this class sets it.
            this.mRemote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    public final void cancelCheckCard() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.welvovan.cloudpos.aidl.emv.AidlPboc");
            this.mRemote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    /**
     * @see android.os.IInterface#asBinder()
     */
    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

}
