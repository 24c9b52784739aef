package com.garsavel.merchantassistant.module.function.print.usb;

import android.hardware.usb.UsbDevice;

import com.uber.autodispose.OutsideScopeException;
import com.uber.autodispose.h_2;

import app.defaults.CompletionSource;

import io.reactivex.internal.operators.observable.s_2;

import java.util.concurrent.Callable;

public final class UsbConnectionCallable implements Callable {

    public final int mode;

    public final Object object;

    public UsbConnectionCallable(Object obj, int i) {
        this.mode = i;
        this.object = obj;
    }

    @Override
    public final Object call() {
        // The type of object depends on mode: a UsbDevice for 0 and an h_2 for anything else. A
        // mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                return GPUsbConnectionManager.tryConnect((UsbDevice) this.object);
            default:
                h_2 provider = (h_2) this.object;
                CompletionSource scope;
                try {
                    scope = provider.a();
                } catch (OutsideScopeException e) {
                    // hand the scope failure on as a source instead of throwing it
                    scope = new s_2(e, 2);
                }
                // Either the provided scope or the wrapped failure comes back, so call() never
                // throws OutsideScopeException.
                return scope;
        }
    }
}
