/*
 * Click callback for FreshPurchaseWaveActivity that keeps the activity and forwards an ImageView
 * click to its back or add handler, chosen by a fixed index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

// Shared click lambda for FreshPurchaseWaveActivity; the index selects the handler.
public final class WaveActivityCallback implements Function1 {

    public final int dispatchIndex;
    public final FreshPurchaseWaveActivity activity;

    public WaveActivityCallback(FreshPurchaseWaveActivity activity, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // Index 0 routes to the back handler; every other value, not only 1, goes to the add
        // handler.
        switch (dispatchIndex) {
            case 0: return FreshPurchaseWaveActivity.handleBackClick(activity, (ImageView) arg);
            default: return FreshPurchaseWaveActivity.handleAddClick(activity, (ImageView) arg);
        }
    }
}
