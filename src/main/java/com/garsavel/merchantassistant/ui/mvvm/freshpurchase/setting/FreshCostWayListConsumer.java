/*
 * Single-argument callback that casts its argument and passes it, with the captured
 * FreshPurchaseCostWayListAty, to one of two static methods, returning that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import kotlin.jvm.functions.Function1;
import selection.ItemSelection;

public final class FreshCostWayListConsumer implements Function1 {
    /**
     * 0 expects a String. Any other index casts to ItemSelection, so a String sent there throws
     * ClassCastException.
     */
    public final int caseIndex;
    public final FreshPurchaseCostWayListAty activity;

    public FreshCostWayListConsumer(FreshPurchaseCostWayListAty freshPurchaseCostWayListAty, int i) {
        this.caseIndex = i;
        this.activity = freshPurchaseCostWayListAty;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return FreshPurchaseCostWayListAty.onCostWaySelected(this.activity, (String) obj);
            default:
                return FreshPurchaseCostWayListAty.onItemSelected(this.activity, (ItemSelection) obj);
        }
    }
}
