package com.newland.aidl.printer;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for the Newland POS SDK (device service AIDL, com.newland.mtype.service): the client side of AidlPrinter over the
 * service's binder {@link #a}. The printer stand-in accepts what is sent; c() is its status
 * (0: ready).
 */
public class a_2 implements AidlPrinter {

    public IBinder a;

    @Override
    public void a(Bundle format, String content) {
    }

    @Override
    public void b(Bundle format, String content) {
    }

    public int c() {
        return 0;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
