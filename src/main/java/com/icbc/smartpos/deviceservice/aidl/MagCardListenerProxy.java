/*
 * Client-side holder for a listener binder that lives elsewhere; MagCardListenerStub.asInterface
 * creates it and fills remote. The static defaultImpl is one process-wide slot that the stub's
 * setDefaultImpl and getDefaultImpl read and write.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Bundle;
import android.os.IBinder;

public final class MagCardListenerProxy implements MagCardListener {
    public static MagCardListener defaultImpl;
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onSuccess(Bundle data) {

    }

    @Override
    public void onError(int errorCode, String message) {

    }

    @Override
    public void onTimeout() {

    }

}
