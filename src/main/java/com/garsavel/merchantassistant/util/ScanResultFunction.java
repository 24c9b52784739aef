package com.garsavel.merchantassistant.util;

import android.view.View;

import functional.UnaryFunction;

public final class ScanResultFunction implements UnaryFunction {
    public final int kind;
    public final Object target;

    public ScanResultFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ScanUtils.deliverScanResult((ScanUtils.OnScanResultListener) this.target, (String) obj);
            default:
                return ViewClick.invokeClick((UnaryFunction) this.target, (View) obj);
        }
    }
}
