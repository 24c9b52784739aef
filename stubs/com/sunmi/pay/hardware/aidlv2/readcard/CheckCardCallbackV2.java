package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Sunmi pay hardware SDK (com.sunmi.pay.hardware): what a card search found, or why it
 * failed.
 */
public interface CheckCardCallbackV2 extends IInterface {

    void findMagCard(Bundle info) throws RemoteException;

    void findICCard(String atr) throws RemoteException;

    void findRFCard(String uuid) throws RemoteException;

    void findICCardEx(Bundle info) throws RemoteException;

    void findRFCardEx(Bundle info) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    void onErrorEx(Bundle info) throws RemoteException;

    /**
     * This Stub has no onTransact, so calls arriving over a binder never reach these methods,
     * unlike an AIDL-generated Stub.
     */
    abstract class Stub extends Binder implements CheckCardCallbackV2 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
