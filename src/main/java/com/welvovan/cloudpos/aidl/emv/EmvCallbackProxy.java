/*
 * Returns its public remote binder from asBinder, which gives null until remote is assigned. Every
 * callback method has an empty body, so calling one on this object does nothing and sends no
 * transaction.
 */
package com.welvovan.cloudpos.aidl.emv;

import android.os.IBinder;

import magcard.MagCardInfo;

/**
 * 持有远程回调 {@link IBinder} 的代理类
 */
public final class EmvCallbackProxy implements IEmvCallback {

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public void onFindMagCard(MagCardInfo magCardInfo) {
    }

    @Override
    public void onFindRFCard() {
    }

    @Override
    public void onFindICCard() {
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onCanceled() {
    }

    @Override
    public void onSwipeCardFail() {
    }

}
