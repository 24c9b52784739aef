/*
 * Adapts three no-argument callbacks of FreshPurchaseReportActivity to Kotlin's Function0. The
 * index fixed at construction picks which static activity method runs, and invoke returns that
 * method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import kotlin.jvm.functions.Function0;

public final class ActivityClickHandler implements Function0 {
    public final int index;
    public final FreshPurchaseReportActivity activity;

    public ActivityClickHandler(FreshPurchaseReportActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 and 1 each pick their own method; any other value, negatives included, falls
        // through to onWaveStatusDone.
        switch (index) {
            case 0:
                return FreshPurchaseReportActivity.createGenerateDialogFactory(activity);
            case 1:
                return FreshPurchaseReportActivity.onGenerateDialogDone(activity);
            default:
                return FreshPurchaseReportActivity.onWaveStatusDone(activity);
        }
    }
}
