/*
 * Binds TextViews for a PurchaseSheet while GenerateDeliveryOutActivity loads the fresh-purchase
 * order list, wrapped as a Kotlin Function1. The activity and the sheet are captured together so
 * the binding code gets both of them.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import android.widget.TextView;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.PurchaseSheet;

import kotlin.jvm.functions.Function1;

public final class DeliveryOutSheetFunction implements Function1 {
    public final GenerateDeliveryOutActivity activity;
    /**
     * The same sheet is passed on every call, so one instance should not be reused for a different
     * sheet.
     */
    public final PurchaseSheet sheet;
    // Chooses which callback this instance forwards to.
    public final int selector;

    public DeliveryOutSheetFunction(GenerateDeliveryOutActivity generateDeliveryOutActivity, PurchaseSheet purchaseSheet, int i) {
        this.selector = i;
        this.activity = generateDeliveryOutActivity;
        this.sheet = purchaseSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 binds the primary text and any other value binds the secondary text.
        switch (selector) {
            case 0:
                return GenerateDeliveryOutActivity$loadFreshPurchasePsOrderList$1.bindSheetPrimaryText(this.activity, this.sheet, (TextView) obj);
            default:
                return GenerateDeliveryOutActivity$loadFreshPurchasePsOrderList$1.bindSheetSecondaryText(this.activity, this.sheet, (TextView) obj);
        }
    }
}
