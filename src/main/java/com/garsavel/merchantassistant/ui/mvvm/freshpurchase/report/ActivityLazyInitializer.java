/*
 * Lets one Function1 class stand in for ten single-argument view callbacks of
 * FreshPurchaseReportActivity. The constructor fixes an index, and invoke casts its argument to
 * the view type that index expects. It then forwards the view and the activity to the matching
 * static method and returns that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class ActivityLazyInitializer implements Function1 {
    public final int index;
    public final FreshPurchaseReportActivity activity;

    public ActivityLazyInitializer(FreshPurchaseReportActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast is made inside each branch, so a view of the wrong type throws
        // ClassCastException. Only index 7 expects an ImageButton, and every index outside 0 to 8
        // reaches onCompleteClick.
        switch (index) {
            case 0:
                return FreshPurchaseReportActivity.onPurchaseOrderClick(activity, (TextView) obj);
            case 1:
                return FreshPurchaseReportActivity.onExportButtonClick(activity, (TextView) obj);
            case 2:
                return FreshPurchaseReportActivity.onInStorageClick(activity, (TextView) obj);
            case 3:
                return FreshPurchaseReportActivity.onDeliveryOutClick(activity, (TextView) obj);
            case 4:
                return FreshPurchaseReportActivity.onWholesaleClick(activity, (TextView) obj);
            case 5:
                return FreshPurchaseReportActivity.onExceptionTabClick(activity, (TextView) obj);
            case 6:
                return FreshPurchaseReportActivity.onGoodsTabClick(activity, (TextView) obj);
            case 7:
                return FreshPurchaseReportActivity.onBackClick(activity, (ImageButton) obj);
            case 8:
                return FreshPurchaseReportActivity.onExportClick(activity, (TextView) obj);
            default:
                return FreshPurchaseReportActivity.onCompleteClick(activity, (TextView) obj);
        }
    }
}
