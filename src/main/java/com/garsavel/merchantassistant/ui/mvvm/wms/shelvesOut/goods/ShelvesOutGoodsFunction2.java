/*
 * Two-argument Function picked by kind: 0 passes two SwipeState values to swipeThreshold, and any
 * other kind treats the arguments as a Composer and an Integer for screenContent; mismatched types
 * fail at the cast.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ShelvesOutGoodsFunction2 implements Function2 {
    public final int kind;

    public ShelvesOutGoodsFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                return ShelvesOutGoodsScreenKt.swipeThreshold((SwipeState) p0, (SwipeState) p1);
            default:
                return ComposableSingletons$ShelvesOutGoodsAtyKt.screenContent((Composer) p0, (Integer) p1);
        }
    }
}
