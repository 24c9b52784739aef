/*
 * Client-side wrapper that keeps a remote listener binder in remote and returns it from asBinder.
 * The static defaultImpl is process-wide state, kept apart from each instance's remote field.
 */
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Bundle;
import android.os.IBinder;

public final class PbocListenerProxy implements PbocListener {
    public static PbocListener defaultImpl;
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onCardPowerUp() {

    }

    @Override
    public void onCardActivate() {

    }

    @Override
    public void onCardSwiped(Bundle track) {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onError(int errorCode, String message) {

    }

}
