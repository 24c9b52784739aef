package com.welvovan.cloudpos.aidl.emv;

import android.os.IBinder;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): the PBOC client over the binder {@link #a}.
 * No card reader is here: a search started with a(listener) is never answered (no card is
 * presented), and cancelCheckCard() ends it.
 */
public class d_2 implements AidlPboc {

    public IBinder a;

    private Object listener;

    public void a(Object listener) {
        this.listener = listener;
    }

    public void cancelCheckCard() {
        listener = null;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
