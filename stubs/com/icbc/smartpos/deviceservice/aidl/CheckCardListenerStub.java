// Stand-in for the ICBC smart POS SDK (com.icbc.smartpos.deviceservice.aidl.CheckCardListenerStub): the
// binder side of the card-check callbacks (PbocListener, which stands in the tree). The device service
// calls the callbacks; no such service runs here.
package com.icbc.smartpos.deviceservice.aidl;

import android.os.Binder;
import android.os.IBinder;

public abstract class CheckCardListenerStub extends Binder implements PbocListener {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
