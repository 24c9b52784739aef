/*
 * One Function1 that either hands a scanned string to a scan listener (kind 0) or forwards a
 * clicked View to a wrapped click function, returning whatever that delegate returns.
 */
package com.garsavel.merchantassistant.util;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ScanResultFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ScanResultFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to String or View according to kind, so a mismatched argument
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ScanUtils.deliverScanResult((ScanUtils.OnScanResultListener) this.target, (String) obj);
            default:
                return ViewClick.invokeClick((Function1) this.target, (View) obj);
        }
    }
}
