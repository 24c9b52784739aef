package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

import androidx.compose.runtime.l_2;

import functional.TwoArgFunction;

/**
 * kind 0 compares two SwipeState values; any other kind renders screen content from p0 and an
 * Integer p1.
 */
public final class ShelvesOutGoodsFunction2 implements TwoArgFunction {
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
                return ComposableSingletons$ShelvesOutGoodsAtyKt.screenContent((l_2) p0, (Integer) p1);
        }
    }
}
