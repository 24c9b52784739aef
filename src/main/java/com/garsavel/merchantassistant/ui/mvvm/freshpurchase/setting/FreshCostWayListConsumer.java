package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import functional.UnaryFunction;
import selection.ItemSelection;

/**
 * Index 0 expects a String cost way and any other index an ItemSelection. Passing the other type
 * throws ClassCastException.
 */
public final class FreshCostWayListConsumer implements UnaryFunction {
    public final int caseIndex;
    public final FreshPurchaseCostWayListAty activity;

    public FreshCostWayListConsumer(FreshPurchaseCostWayListAty freshPurchaseCostWayListAty, int i) {
        this.caseIndex = i;
        this.activity = freshPurchaseCostWayListAty;
    }

    @Override // functional.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return FreshPurchaseCostWayListAty.onCostWaySelected(this.activity, (String) obj);
            default:
                return FreshPurchaseCostWayListAty.onItemSelected(this.activity, (ItemSelection) obj);
        }
    }
}
