/*
 * Binds a FreshPurchaseListActivity and one DetailBean so the same pair reaches two steps of an
 * item-check flow. test filters each GetFreashPrBillItemCheckResponse through filterItemCheck, and
 * onNext forwards the resulting Unit to onDetailChecked. Both steps read the DetailBean captured
 * at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillItemCheckResponse;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class FreshPurchaseDetailSubscriber implements io.reactivex.functions.Predicate, OnSuccessListener {
    public final FreshPurchaseListActivity activity;
    public final DetailBean detail;
    public FreshPurchaseDetailSubscriber(FreshPurchaseListActivity activity, DetailBean detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onNext(Object value) {
        FreshPurchaseListActivity.onDetailChecked(activity, detail, (kotlin.Unit) value);
    }

    @Override
    public boolean test(Object value) {
        return FreshPurchaseListActivity.filterItemCheck(activity, detail, (GetFreashPrBillItemCheckResponse) value);
    }
}
