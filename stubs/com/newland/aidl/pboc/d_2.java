package com.newland.aidl.pboc;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the client side of AidlPBOC over the
 * service's binder {@link #a}. No Newland service runs here: a search started is never answered
 * (no card is presented), and cancelling it ends it.
 */
public class d_2 implements AidlPBOC {

    public IBinder a;

    private AidlCheckCardListener listener;

    public void a(Bundle options, AidlCheckCardListener listener) {
        this.listener = listener;
    }

    @Override
    public void cancelCheckCard() {
        listener = null;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
