/*
 * Stands in for many RxJava Consumers, RxJava Functions and an adapter child-click listener across
 * the delivery-out screens and view models. The selector chosen at construction decides which
 * static handler runs and also which type the untyped target must have. A mismatched pair only
 * fails, with ClassCastException, on the first call. accept, apply and onItemChildClick each read
 * the fields on their own.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import android.view.View;

import androidx.compose.foundation.gestures.o0_2;
import androidx.compose.foundation.lazy.grid.x_2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class DeliveryOutClickHandler implements Consumer, BaseQuickAdapter.OnItemChildClickListener, Function {
    /**
     * Held as Object because its type depends on the selector: an activity, a handler, a consumer,
     * a view model callback or x_2 or o0_2.
     */
    public final Object target;
    // Chooses which callback this instance forwards to; the target's type depends on it.
    public final int selector;

    public DeliveryOutClickHandler(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Selectors 5, 7, 8 and every value above 10 reach the default branch, which casts target
        // to GenerateDeliveryOutViewModelCallback.
        switch (selector) {
            case 0:
                GenerateDeliveryOutActivity.onActivityEvent((GenerateDeliveryOutActivityHandler) this.target, obj);
                break;
            case 1:
                GenerateDeliveryOutActivity.onActivityDataLoaded((GenerateDeliveryOutActivityHandler) this.target, obj);
                break;
            case 2:
                GenerateDeliveryOutActivity$share$1.invokeConsumer((GenerateDeliveryOutActivityHandler) this.target, obj);
                break;
            case 3:
                GenerateDeliveryOutActivity$share$1.invokeErrorConsumer((GenerateDeliveryOutActivityHandler) this.target, obj);
                break;
            case 4:
                GenerateDeliveryOutDetailActivity.handleIndexedClick((x_2) this.target, obj);
                break;
            case 6:
                GenerateDeliveryOutDetailActivity.onDetailConsumed((GenerateDeliveryOutDetailActivityConsumer) this.target, obj);
                break;
            case 9:
                GenerateDeliveryOutDetailViewModel.onModelCallback((GenerateDeliveryOutViewModelCallback) this.target, obj);
                break;
            case 10:
                GenerateDeliveryOutViewModel.invokeSuccessCallback((GenerateDeliveryOutViewModelPollingCallback) this.target, obj);
                break;
            default:
                GenerateDeliveryOutViewModel.invokeErrorCallback((GenerateDeliveryOutViewModelCallback) this.target, obj);
                break;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Only 7 goes to the detail activity's mapper; any other selector casts target to o0_2 and
        // goes to the detail view model.
        switch (selector) {
            case 7:
                return GenerateDeliveryOutDetailActivity.mapDetailModel((GenerateDeliveryOutDetailActivityConsumer) this.target, obj);
            default:
                return GenerateDeliveryOutDetailViewModel.resolveSwitchResult((o0_2) this.target, obj);
        }
    }

    @Override // BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Runs for any selector, and target must be a GenerateDeliveryOutDetailActivity or the
        // cast throws.
        GenerateDeliveryOutDetailActivity.onDetailItemChildClick((GenerateDeliveryOutDetailActivity) this.target, baseQuickAdapter, view, i);
    }
}
