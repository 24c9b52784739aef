/*
 * Routes a clicked item from the screen to one of two screen-level functions bound to the view
 * model: which 0 deletes a normal branch item, and any other value goes to the fresh branch
 * handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls;

import kotlin.jvm.functions.Function1;

// Item callback that forwards to the screen handler selected by which.
public final class BranchSetItemLambda implements Function1 {
    public final int which;
    public final FreshPurchaseRequestBranchSetViewModel viewModel;

    public BranchSetItemLambda(FreshPurchaseRequestBranchSetViewModel viewModel, int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (which) {
            case 0:
                // The argument must be a FreshPurchaseItemCls or null, or the cast throws
                // ClassCastException.
                return FreshPurchaseRequestBranchSetScreenKt.deleteNormalBranchItem(viewModel, (FreshPurchaseItemCls) obj);
            default:
                return FreshPurchaseRequestBranchSetScreenKt.onFreshBranchItem(viewModel, (FreshPurchaseItemCls) obj);
        }
    }
}
