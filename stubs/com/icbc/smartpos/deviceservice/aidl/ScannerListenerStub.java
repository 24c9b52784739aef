// Stand-in for the ICBC smart POS SDK (com.icbc.smartpos.deviceservice.aidl.ScannerListenerStub): the binder
// side of the scanner callbacks. The scanner service calls them; no such service runs here.
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ScannerListenerStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void onSuccess(String barcode);

    public abstract void onError(int error, String message);

    public abstract void onTimeout();

    public abstract void onCancel();
}
