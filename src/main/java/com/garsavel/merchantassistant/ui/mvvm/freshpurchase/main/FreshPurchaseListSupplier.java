/*
 * Wraps four list activity initializers as a Kotlin no-argument function. Kind picks which one
 * runs, and its result is returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseListSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final FreshPurchaseListActivity activity;

    public FreshPurchaseListSupplier(FreshPurchaseListActivity freshPurchaseListActivity, int n) {
        this.kind = n;
        this.activity = freshPurchaseListActivity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here, so each invoke runs the handler again. Kind 3 and any other
        // unlisted value use the last handler.
        switch (this.kind) {
            case 0: {
                return FreshPurchaseListActivity.lambda$lazy$0(this.activity);
            }
            case 1: {
                return FreshPurchaseListActivity.lambda$lazy$1(this.activity);
            }
            case 2: {
                return FreshPurchaseListActivity.lambda$lazy$2(this.activity);
            }
            default: {
                return FreshPurchaseListActivity.lambda$lazy$3(this.activity);
            }
        }
    }
}
