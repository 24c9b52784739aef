/*
 * Function1 that picks one of six handlers by kind and casts its single argument to the type that
 * handler takes. Kinds 1 to 3 give ShelvesOutGoodsScreenKt a keyword String, a Detail or a tab
 * Integer, 4 formats a BatchSkippedItem and any other value a BatchFailedItem. An argument of the
 * wrong type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;

import kotlin.jvm.functions.Function1;

public final class ShelvesOutGoodsFunction1 implements Function1 {
    public final int kind;

    public ShelvesOutGoodsFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return ((ShelvesOutGoodsAty.Companion) null).onCodeInput((String) p0);
            case 1:
                return ShelvesOutGoodsScreenKt.onKeywordChange((String) p0);
            case 2:
                return ShelvesOutGoodsScreenKt.onDetailClick((ShelvesOutData.Detail) p0);
            case 3:
                return ShelvesOutGoodsScreenKt.onTabSelect((Integer) p0);
            case 4:
                return ShelvesOutGoodsViewModel.formatSkippedItem((BatchSkippedItem) p0);
            default:
                return ShelvesOutGoodsViewModel.formatFailedItem((BatchFailedItem) p0);
        }
    }
}
