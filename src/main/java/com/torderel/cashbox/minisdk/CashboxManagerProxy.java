/*
 * Client-side proxy that marshals cashbox calls into parcels and sends them over a remote binder.
 * Each method writes the interface token, then its arguments in a fixed order that the service
 * must read back identically. It then calls transact with its own code (2, 5 or 4), rethrows any
 * remote exception and returns the int the service replies with. Both parcels are recycled in
 * finally blocks whether the call succeeds or throws.
 */
package com.torderel.cashbox.minisdk;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.parcel2.StringMapParcel;

import com.torderel.cashbox.minisdk.model.Config;

public final class CashboxManagerProxy implements CashboxManager {
    public IBinder remote;

    @Override // com.torderel.cashbox.minisdk.CashboxManager
    public final IBinder asBinder() {
        return this.remote;
    }

    public final int initialize(String str, Config config, com.alipay.iot.bpaas.api.ipc.impl.f_2 callbackBinder) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.torderel.cashbox.minisdk.ICashboxManager");
            obtain.writeString(str);
            // A leading 1 or 0 tells the receiver whether a Config follows. With a null config the
            // request is the token, str, 0, then the callback binder.
            if (config != null) {
                obtain.writeInt(1);
                config.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            obtain.writeStrongBinder(callbackBinder);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            // The int is read before the finally block recycles the reply, so the value is already
            // held when the parcel is returned.
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final int startTrade(String str1, String str2, String str3, String str4, String str5, String str6, String str7, StringMapParcel hashMapParcel, TradeCallbackStub callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.torderel.cashbox.minisdk.ICashboxManager");
            obtain.writeString(str1);
            obtain.writeString(str2);
            obtain.writeString(str3);
            obtain.writeString(str4);
            obtain.writeString(str5);
            obtain.writeString(str6);
            obtain.writeString(str7);
            // The presence flag is always 1 here, so hashMapParcel must not be null; a null map
            // fails on the next line before anything is sent.
            obtain.writeInt(1);
            hashMapParcel.writeToParcel(obtain, 0);
            obtain.writeStrongBinder(callback);
            this.remote.transact(5, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final int startTradeWithMode(String str1, int i, String str2, String str3, String str4, String str5, String str6, StringMapParcel hashMapParcel, TradeCallbackStub callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.torderel.cashbox.minisdk.ICashboxManager");
            obtain.writeString(str1);
            // Unlike startTrade, the int i goes in the second slot and only five strings follow,
            // under transaction code 4.
            obtain.writeInt(i);
            obtain.writeString(str2);
            obtain.writeString(str3);
            obtain.writeString(str4);
            obtain.writeString(str5);
            obtain.writeString(str6);
            obtain.writeInt(1);
            hashMapParcel.writeToParcel(obtain, 0);
            obtain.writeStrongBinder(callback);
            this.remote.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
