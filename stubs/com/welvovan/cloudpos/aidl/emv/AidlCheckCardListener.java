package com.welvovan.cloudpos.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import magcard.MagCardInfo;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): the check-card listener its callers
 * subclass (com.welvovan.cloudpos.aidl.emv.AidlCheckCardListener), a local binder that the card reader calls back.
 */
public abstract class AidlCheckCardListener extends Binder implements IInterface {

    public abstract void onFindMagCard(MagCardInfo info);

    public abstract void onFindICCard();

    public abstract void onFindRFCard();

    public abstract void onError(int errno);

    public abstract void onTimeout();

    public abstract void onCanceled();

    public abstract void onSwipeCardFail();

    /**
     * The listener returns itself as a binder, but it has no onTransact, so calls over the binder
     * never reach the callbacks, unlike an AIDL-generated stub.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }
}
