/*
 * Picks its action by kind: 0 forwards to onBackClick and any other value to onSubmitClick,
 * returning that call's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutGoodsFunction0 implements Function0 {
    public final int kind;

    public ShelvesOutGoodsFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ShelvesOutGoodsScreenKt.onBackClick();
            default:
                return ShelvesOutGoodsScreenKt.onSubmitClick();
        }
    }
}
