/*
 * Exposes five WholesaleGoodsDetailActivity handlers as Kotlin Function1 objects. Through them,
 * the manufacture-date row click, image save and upload results, and goods-list updates can be
 * delivered where one-argument functions are expected.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes each call to the WholesaleGoodsDetailActivity handler picked by selector.
public final class WholesaleGoodsDetailInvoker implements Function1 {
    public final WholesaleGoodsDetailActivity activity;
    public final int selector;

    public WholesaleGoodsDetailInvoker(WholesaleGoodsDetailActivity wholesaleGoodsDetailActivity, int i) {
        this.selector = i;
        this.activity = wholesaleGoodsDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 expects a LinearLayout, 1 a Boolean, 2 a String and 3 a List. Any other value
        // expects a String for onOtherImgsUpdated. A mismatched type throws ClassCastException,
        // and otherwise the handler's result is returned.
        switch (this.selector) {
            case 0:
                return WholesaleGoodsDetailActivity.onManufactureClick(this.activity, (LinearLayout) obj);
            case 1:
                return WholesaleGoodsDetailActivity.onSaveImgResult(this.activity, (Boolean) obj);
            case 2:
                return WholesaleGoodsDetailActivity.onImageFileReady(this.activity, (String) obj);
            case 3:
                return WholesaleGoodsDetailActivity.onGoodsListChanged(this.activity, (List) obj);
            default:
                return WholesaleGoodsDetailActivity.onOtherImgsUpdated(this.activity, (String) obj);
        }
    }
}
