/*
 * Wraps three no-argument in-storage screen actions as Kotlin Function0 values. The index picks
 * which static GenerateFreshPurchaseInStorageActivity method invoke calls with the stored
 * activity, and invoke returns that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import kotlin.jvm.functions.Function0;

public final class GenerateFreshPurchaseInStorageActivitySupplier implements Function0 {
    public final int index;
    public final GenerateFreshPurchaseInStorageActivity activity;

    public GenerateFreshPurchaseInStorageActivitySupplier(GenerateFreshPurchaseInStorageActivity generateFreshPurchaseInStorageActivity, int i2) {
        this.index = i2;
        this.activity = generateFreshPurchaseInStorageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return GenerateFreshPurchaseInStorageActivity.createGenerateLoadingFactory(this.activity);
            case 1:
                return GenerateFreshPurchaseInStorageActivity.openCostDetail(this.activity);
            // Index 2, and every value other than 0 and 1, runs the generate request.
            default:
                return GenerateFreshPurchaseInStorageActivity.onGenerateRequested(this.activity);
        }
    }
}
