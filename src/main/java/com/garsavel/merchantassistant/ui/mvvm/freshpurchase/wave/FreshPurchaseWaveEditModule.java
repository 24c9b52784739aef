/*
 * Supplies the edit-wave view by casting the given context; any other context throws
 * ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import android.content.Context;

public class FreshPurchaseWaveEditModule {
    public FreshPurchaseWaveEditActivity provideView(Context context) {
        return (FreshPurchaseWaveEditActivity) context;
    }
}
