/*
 * Binder object passed to the cashbox service as a trade callback. The service calls back into it
 * across processes, and onTransact decodes each call and forwards it to the wrapped
 * TradeResultListener. Code 1 reports success with a map, code 2 reports success with a map and a
 * signature result, and code 3 reports failure with error details. The constructor attaches the
 * object under its descriptor so that a lookup in the same process returns it directly.
 */
package com.torderel.cashbox.minisdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.TradeCallbackInterface;
import callbacks.TradeResultListener;
import parcels.ActivityClickHandler;
import parcels.ResultMapper;
import app.parcel2.StringMapParcel;

public final class TradeCallbackStub extends Binder implements TradeCallbackInterface {
    public final TradeResultListener listener;
    // 0 serves the card payment listener, any other value the order repeal listener
    public final int type;

    /**
     * attachInterface makes queryLocalInterface with this descriptor return this object, so
     * callers in the same process skip parceling.
     */
    public TradeCallbackStub(TradeResultListener listener, int i) {
        this.type = i;
        this.listener = listener;
        attachInterface(this, "com.torderel.cashbox.minisdk.callback.TradeCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // callbacks.TradeCallbackInterface
    public final void onTradeFail(ActivityClickHandler errorInfo) {
        switch (this.type) {
            case 0:
                this.listener.onTradeFail(errorInfo);
                return;
            default:
                this.listener.onTradeFail(errorInfo);
                return;
        }
    }

    @Override // callbacks.TradeCallbackInterface
    public final void onTradeSuccess(StringMapParcel hashMapParcel) {
        switch (this.type) {
            case 0:
                this.listener.onTradeSuccess(hashMapParcel);
                return;
            default:
                this.listener.onTradeSuccess(hashMapParcel);
                return;
        }
    }

    @Override // callbacks.TradeCallbackInterface
    public final void onTradeSuccessWithSign(StringMapParcel hashMapParcel, ResultMapper outDataParcel) {
        switch (this.type) {
            case 0:
                this.listener.onTradeSuccessWithSign(hashMapParcel, outDataParcel);
                return;
            default:
                this.listener.onTradeSuccessWithSign(hashMapParcel, outDataParcel);
                return;
        }
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Each parcelable argument is preceded by an int flag. A 0 means the value was sent as
        // null, and the matching local stays null.
        ResultMapper outDataParcel = null;
        StringMapParcel hashMapParcel = null;
        ActivityClickHandler activityClickHandler = null;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // 1598968902 is answered with the descriptor string; unknown codes fall
                    // through to Binder's default handling.
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, flags);
                    }
                    parcel2.writeString("com.torderel.cashbox.minisdk.callback.TradeCallback");
                    return true;
                }
                // enforceInterface checks the caller's interface token against this descriptor
                // before any argument is read.
                parcel.enforceInterface("com.torderel.cashbox.minisdk.callback.TradeCallback");
                if (parcel.readInt() != 0) {
                    activityClickHandler = ActivityClickHandler.CREATOR.createFromParcel(parcel);
                }
                onTradeFail(activityClickHandler);
                parcel2.writeNoException();
                return true;
            }
            parcel.enforceInterface("com.torderel.cashbox.minisdk.callback.TradeCallback");
            // Java evaluates arguments left to right, so the map's flag and body are read before
            // the signature result's, matching the sender's write order.
            onTradeSuccessWithSign(parcel.readInt() != 0 ? StringMapParcel.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? ResultMapper.CREATOR.createFromParcel(parcel) : outDataParcel);
            parcel2.writeNoException();
            return true;
        }
        parcel.enforceInterface("com.torderel.cashbox.minisdk.callback.TradeCallback");
        if (parcel.readInt() != 0) {
            hashMapParcel = StringMapParcel.CREATOR.createFromParcel(parcel);
        }
        onTradeSuccess(hashMapParcel);
        parcel2.writeNoException();
        return true;
    }
}
