package com.newland.aidl.pboc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the card search listener
 * (com.newland.aidl.pboc.AidlCheckCardListener) that the service calls back.
 */
public abstract class AidlCheckCardListener extends Binder implements IInterface {

    public abstract void onFindMagCard(Bundle bundle) throws RemoteException;

    public abstract void onFindICCard() throws RemoteException;

    public abstract void onFindRFCard() throws RemoteException;

    public abstract void onError(int errCode, String errMsg) throws RemoteException;

    public abstract void onCancel() throws RemoteException;

    public abstract void onTimeout() throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }
}
