/*
 * Adapts two in-storage screen callbacks to Kotlin Function1, each called with the stored
 * activity. Index 0 sends a TextView to the submit handler. Any other index sends a String to the
 * method that opens procurement storage.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class GenerateFreshPurchaseInStorageActivityCallback implements Function1 {
    public final int index;
    public final GenerateFreshPurchaseInStorageActivity activity;

    public GenerateFreshPurchaseInStorageActivityCallback(GenerateFreshPurchaseInStorageActivity generateFreshPurchaseInStorageActivity, int i2) {
        this.index = i2;
        this.activity = generateFreshPurchaseInStorageActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return GenerateFreshPurchaseInStorageActivity.onSubmitClicked(this.activity, (TextView) obj);
            // Reached by index 1 and by any other non-zero value such as -1 or 5, so the argument
            // must be a String or null.
            default:
                return GenerateFreshPurchaseInStorageActivity.openProcurementStorage(this.activity, (String) obj);
        }
    }
}
