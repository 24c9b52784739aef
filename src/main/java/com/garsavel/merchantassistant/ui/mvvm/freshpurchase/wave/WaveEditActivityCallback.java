/*
 * Callback for FreshPurchaseWaveEditActivity that forwards one argument, with the captured
 * activity, to one of seven static handlers picked by a fixed index. The argument type changes
 * with the index: a class bean, a view, a Boolean, a String or a List. Each index must therefore
 * be paired with the matching value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.ItemClsBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared lambda for FreshPurchaseWaveEditActivity; the index selects the handler.
public final class WaveEditActivityCallback implements Function1 {

    public final int dispatchIndex;
    public final FreshPurchaseWaveEditActivity activity;

    public WaveEditActivityCallback(FreshPurchaseWaveEditActivity activity, int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // Example: index 3 treats its argument as the Boolean save result, while index 5 casts it
        // to a raw List. Any index above 5 or below 0 reaches the add-branch handler.
        switch (dispatchIndex) {
            case 0: return FreshPurchaseWaveEditActivity.handleItemClassSelected(activity, (ItemClsBean) arg);
            case 1: return FreshPurchaseWaveEditActivity.handleBackClick(activity, (ImageButton) arg);
            case 2: return FreshPurchaseWaveEditActivity.handleSaveClick(activity, (TextView) arg);
            case 3: return FreshPurchaseWaveEditActivity.handleSaveSuccess(activity, (Boolean) arg);
            case 4: return FreshPurchaseWaveEditActivity.handleDuplicateItemId(activity, (String) arg);
            case 5: return FreshPurchaseWaveEditActivity.handleClassListChanged(activity, (List) arg);
            default: return FreshPurchaseWaveEditActivity.handleAddBranchClick(activity, (ImageView) arg);
        }
    }
}
