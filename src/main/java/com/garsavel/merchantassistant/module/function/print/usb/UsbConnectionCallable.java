package com.garsavel.merchantassistant.module.function.print.usb;

import android.hardware.usb.UsbDevice;

import com.uber.autodispose.OutsideScopeException;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;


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
        // The type of object depends on mode: a UsbDevice for 0 and a ScopeProvider for anything else. A
        // mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                return GPUsbConnectionManager.tryConnect((UsbDevice) this.object);
            default:
                ScopeProvider provider = (ScopeProvider) this.object;
                CompletableSource scope;
                try {
                    scope = provider.requestScope();
                } catch (OutsideScopeException e) {
                    // hand the scope failure on as a source instead of throwing it
                    scope = io.reactivex.Completable.error(e);
                }
                // Either the provided scope or the wrapped failure comes back, so call() never
                // throws OutsideScopeException.
                return scope;
        }
    }
}
