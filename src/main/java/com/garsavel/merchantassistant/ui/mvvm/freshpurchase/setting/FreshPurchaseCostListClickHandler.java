/*
 * Single-argument click callback bound to a FreshPurchaseCostListActivity. It passes the clicked
 * ImageButton to one of two static handlers and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.widget.ImageButton;

import kotlin.jvm.functions.Function1;

public final class FreshPurchaseCostListClickHandler implements Function1 {
    /**
     * Both branches cast to ImageButton, so the index only chooses between onBackClick (0) and
     * onActionClick (any other value).
     */
    public final int caseIndex;
    public final FreshPurchaseCostListActivity activity;

    public FreshPurchaseCostListClickHandler(FreshPurchaseCostListActivity freshPurchaseCostListActivity, int i) {
        this.caseIndex = i;
        this.activity = freshPurchaseCostListActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return FreshPurchaseCostListActivity.onBackClick(this.activity, (ImageButton) obj);
            default:
                return FreshPurchaseCostListActivity.onActionClick(this.activity, (ImageButton) obj);
        }
    }
}
