/*
 * Supplies the wave view by casting the given context to FreshPurchaseWaveActivity; other contexts
 * throw ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import android.content.Context;

public class FreshPurchaseWaveModule {
    public FreshPurchaseWaveActivity provideView(Context context) {
        return (FreshPurchaseWaveActivity) context;
    }
}
