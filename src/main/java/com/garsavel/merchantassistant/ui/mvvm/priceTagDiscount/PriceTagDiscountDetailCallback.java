/*
 * Adapts a PriceTagDiscountDetailAty to list item clicks and to the app's Callback, forwarding
 * each event to a static handler on the activity with the activity as first argument. The int type
 * set at construction matters only for callBack; onItemClick always reaches the same handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.util.Callback;

public final class PriceTagDiscountDetailCallback implements BaseQuickAdapter.OnItemClickListener, Callback {
    public final int type;
    public final PriceTagDiscountDetailAty activity;

    public PriceTagDiscountDetailCallback(PriceTagDiscountDetailAty priceTagDiscountDetailAty, int i) {
        this.type = i;
        this.activity = priceTagDiscountDetailAty;
    }

    @Override
    public void callBack(Object obj) {
        // Type 1 expects a BranchInfo; every other type expects a String, so passing the wrong
        // kind fails with a ClassCastException at the cast.
        switch (this.type) {
            case 1:
                PriceTagDiscountDetailAty.selectBranch$lambda$12(this.activity, (BranchInfo) obj);
                return;
            default:
                PriceTagDiscountDetailAty.onBranchChanged$lambda$16(this.activity, (String) obj);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The type field is ignored here, so instances built with any type give the same item
        // click behaviour.
        PriceTagDiscountDetailAty.bindEvent$lambda$9(this.activity, baseQuickAdapter, view, i);
    }
}
