package com.newland.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the print job listener that the service
 * calls back.
 */
public abstract class e_2 extends Binder implements IInterface {

    public abstract void onError(int err, String msg);

    public abstract void onFinish();

    @Override
    public IBinder asBinder() {
        return this;
    }
}
