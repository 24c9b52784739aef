/*
 * Wraps two no-argument WholesaleClassifyActivity actions as Kotlin Function0 objects, so they can
 * be passed as deferred callbacks.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import kotlin.jvm.functions.Function0;

// Routes each call to the handler picked by selector.
public final class WholesaleClassifyProvider implements Function0 {
    public final WholesaleClassifyActivity activity;
    public final int selector;

    public WholesaleClassifyProvider(WholesaleClassifyActivity wholesaleClassifyActivity, int i) {
        this.selector = i;
        this.activity = wholesaleClassifyActivity;
    }

    @Override
    public final Object invoke() {
        // Selector 0 resets the goods list. Every other value runs refreshAfterBatch from the
        // batch-update helper class, and the handler's return value is returned from invoke.
        switch (this.selector) {
            case 0:
                return WholesaleClassifyActivity.onGoodsListReset(this.activity);
            default:
                return WholesaleClassifyActivity$batchUpdateGoods$1.refreshAfterBatch(this.activity);
        }
    }
}
