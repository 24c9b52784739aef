package com.welvovan.cloudpos.aidl.printer;

import android.graphics.Bitmap;
import android.os.IBinder;

/**
 * Stand-in for the cloud POS AIDL SDK (com.welvovan.cloudpos, partly in the tree): the printer client its callers use over the
 * binder {@link #a}. The printer stand-in accepts what is sent: c() is its status (0: ready), d()
 * begins a job, e(bitmap) and f(qrCode) add to it, g(listener) ends it and reports it printed.
 */
public class a_2 implements AidlPrinter {

    public IBinder a;

    public int c() {
        return 0;
    }

    public void d() {
    }

    public void e(Bitmap bitmap) {
    }

    public void f(String qrCode) {
    }

    public void g(AidlPrinterListener listener) {
        if (listener != null) {
            listener.onPrintFinish();
        }
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
