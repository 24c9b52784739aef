/*
 * Acts as a no-argument Kotlin function that returns the value of one of two static methods on
 * FreshWeighPurchaseItemSearchDialog, each given the stored dialog. Id 0 picks getSearchResult and
 * any other id picks getSearchFallback.
 */
package com.garsavel.merchantassistant.ui.dialog;

public final class FreshWeighSearchCallback implements kotlin.jvm.functions.Function0 {
    // Selects the dialog callback this instance forwards to.
    public final int id;
    public final FreshWeighPurchaseItemSearchDialog dialog;

    public FreshWeighSearchCallback(FreshWeighPurchaseItemSearchDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return FreshWeighPurchaseItemSearchDialog.getSearchResult(dialog);
            default:
                return FreshWeighPurchaseItemSearchDialog.getSearchFallback(dialog);
        }
    }
}
