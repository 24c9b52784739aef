/*
 * Lets WholesaleClassifyViewModel receive network responses through a Kotlin Function1, with one
 * instance per request kind: class list, goods list, update and delete.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import kotlin.jvm.functions.Function1;

// Routes each HTTP result to the WholesaleClassifyViewModel handler picked by selector.
public final class WholesaleClassifyViewModelInvoker implements Function1 {
    /**
     * Fixed at construction and passed to no handler; it only chooses which of the four handlers
     * runs.
     */
    public final int selector;
    public final WholesaleClassifyViewModel viewModel;

    public WholesaleClassifyViewModelInvoker(WholesaleClassifyViewModel wholesaleClassifyViewModel, int i) {
        this.selector = i;
        this.viewModel = wholesaleClassifyViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts to HttpResult, so a non-HttpResult argument throws ClassCastException
        // whatever the selector is. Selector 0 handles the class list, 1 the goods list, 2 an
        // update, and anything else a delete. The handler's result is passed back to the caller.
        switch (this.selector) {
            case 0:
                return WholesaleClassifyViewModel.onClassListResult(this.viewModel, (HttpResult) obj);
            case 1:
                return WholesaleClassifyViewModel.onGoodsListResult(this.viewModel, (HttpResult) obj);
            case 2:
                return WholesaleClassifyViewModel.onUpdateResult(this.viewModel, (HttpResult) obj);
            default:
                return WholesaleClassifyViewModel.onDeleteResult(this.viewModel, (HttpResult) obj);
        }
    }
}
