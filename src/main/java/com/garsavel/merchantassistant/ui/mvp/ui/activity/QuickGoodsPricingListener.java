/*
 * Serves the quick pricing screen through three interfaces at once: an RxJava Consumer routed by
 * index, a success listener for a loaded List, and the rounding dialog's selection callback. Only
 * accept looks at index; onNext and selBack forward the same way from any instance, so one object
 * can be registered in several places.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.RoundingPriDialog;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class QuickGoodsPricingListener implements Consumer, OnSuccessListener, RoundingPriDialog.CallBack {
    public final QuickGoodsPricingActivity activity;
    // selects the handler accept dispatches to
    public final int index;

    public QuickGoodsPricingListener(QuickGoodsPricingActivity quickGoodsPricingActivity, int i) {
        this.index = i;
        this.activity = quickGoodsPricingActivity;
    }

    @Override
    public void accept(Object obj) {
        // Index 0 expects a Disposable object and index 3 a DetailBean for the first handler. Every other
        // value, including 1 and 2, expects a DetailBean for the second.
        switch (this.index) {
            case 0:
                QuickGoodsPricingActivity.onPricingSubscribe(this.activity, (Disposable) obj);
                return;
            case 3:
                QuickGoodsPricingActivity.onFirstPricingDetail(this.activity, (DetailBean) obj);
                return;
            // Case 3 is checked first, so indexes 1 and 2, anything above 3 and any negative value
            // reach the second detail handler.
            default:
                QuickGoodsPricingActivity.onSecondPricingDetail(this.activity, (DetailBean) obj);
                return;
        }
    }

    /**
     * Casts the emitted value to List; element types are not checked here.
     */
    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public void onNext(Object obj) {
        QuickGoodsPricingActivity.onPricingListLoaded(this.activity, (List) obj);
    }

    /**
     * The selected rounding option arrives as a String and is passed on untouched.
     */
    @Override // com.garsavel.merchantassistant.ui.dialog.RoundingPriDialog.CallBack
    public void selBack(String str) {
        QuickGoodsPricingActivity.onRoundingSelected(this.activity, str);
    }
}
