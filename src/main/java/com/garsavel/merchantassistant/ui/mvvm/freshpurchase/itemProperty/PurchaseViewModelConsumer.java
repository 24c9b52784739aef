/*
 * One-argument callback bound to a PurchaseGoodsPropertyViewModel. Kind 0 forwards a String to the
 * search screen's text change handler, kind 1 a List to the goods list handler, and any other kind
 * a List to the property list handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchaseViewModelConsumer implements Function1 {
    public final int kind;
    public final PurchaseGoodsPropertyViewModel viewModel;

    public PurchaseViewModelConsumer(PurchaseGoodsPropertyViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * The value is cast to the type its branch expects, so a mismatched payload throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: return PurchaseGoodsPropertySearchScreenKt.onSearchTextChange(viewModel, (String) value);
            case 1: return PurchaseGoodsPropertyViewModel.onGoodsListResult(viewModel, (List) value);
            default: return PurchaseGoodsPropertyViewModel.onPropertyListResult(viewModel, (List) value);
        }
    }
}
