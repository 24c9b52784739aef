/*
 * Client-side wrapper that keeps a remote listener binder in remote and returns it from asBinder;
 * defaultImpl is a single static slot shared by every instance.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.IBinder;

public final class PinListenerProxy implements PinListener {
    public static PinListener defaultImpl;
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onSuccess(String pin) {

    }

    @Override
    public void onError(int errorCode, String message) {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onCancel() {

    }
}
