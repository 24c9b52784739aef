/*
 * Adapts methods of FreshWeighPurchaseDetailActivity to Kotlin's Function1 so they can be handed
 * out as single-argument callbacks. The int given at construction fixes the target for the life of
 * the instance. invoke() casts its untyped argument to the type that target expects and forwards
 * it with the stored activity, returning the forwarded method's result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one activity method as a Function1. switching_field picks the method, and the activity
 * is always passed as the first argument.
 */
public final class FreshWeighDetailActivityFunction implements Function1 {

    // selects which activity method invoke() forwards to
    public final int switching_field;
    /**
     * Holds the FreshWeighPurchaseDetailActivity that each forwarded call receives as its first
     * argument.
     */
    public final FreshWeighPurchaseDetailActivity viewModel$delegate;

    /**
     * The activity comes first and the selector second here. Both fields are final, so an instance
     * can never be retargeted.
     */
    public FreshWeighDetailActivityFunction(FreshWeighPurchaseDetailActivity freshWeighPurchaseDetailActivity, int i10) {
        this.switching_field = i10;
        this.viewModel$delegate = freshWeighPurchaseDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast in each case fixes what the caller must pass: a Boolean for 0 and 9, a
        // ConstraintLayout for 1, 5 and 6, an ImageView for 2 and 15, a String for 16 and 17, a
        // List for 19, any object for 18 and the default, and a TextView for the rest. A
        // mismatched type throws ClassCastException before the activity method is reached.
        switch (this.switching_field) {
            case 0:
                // Unboxing a null obj throws NullPointerException, so the caller must supply a
                // non-null Boolean; case 9 has the same requirement.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return FreshWeighPurchaseDetailActivity.updateAiDialogState(this.viewModel$delegate, booleanValue);
            case 1:
                return FreshWeighPurchaseDetailActivity.addTareWeightClick(this.viewModel$delegate, (ConstraintLayout) obj);
            case 2:
                return FreshWeighPurchaseDetailActivity.clearTareWeightClick(this.viewModel$delegate, (ImageView) obj);
            case 3:
                return FreshWeighPurchaseDetailActivity.clearTareClick(this.viewModel$delegate, (TextView) obj);
            case 4:
                return FreshWeighPurchaseDetailActivity.tareClick(this.viewModel$delegate, (TextView) obj);
            case 5:
                return FreshWeighPurchaseDetailActivity.addCartonWeightClick(this.viewModel$delegate, (ConstraintLayout) obj);
            case 6:
                return FreshWeighPurchaseDetailActivity.addBasketWeightClick(this.viewModel$delegate, (ConstraintLayout) obj);
            case 7:
                return FreshWeighPurchaseDetailActivity.toSearchDialogClick(this.viewModel$delegate, (TextView) obj);
            case 8:
                return FreshWeighPurchaseDetailActivity.oneClickSortClick(this.viewModel$delegate, (TextView) obj);
            case 9:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return FreshWeighPurchaseDetailActivity.updateZeroNetIcons(this.viewModel$delegate, booleanValue2);
            case 10:
                return FreshWeighPurchaseDetailActivity.startValidateClick(this.viewModel$delegate, (TextView) obj);
            case 11:
                return FreshWeighPurchaseDetailActivity.switchAreaClick(this.viewModel$delegate, (TextView) obj);
            case 12:
                return FreshWeighPurchaseDetailActivity.showTareDialogClick(this.viewModel$delegate, (TextView) obj);
            case 13:
                return FreshWeighPurchaseDetailActivity.takeWeighClick(this.viewModel$delegate, (TextView) obj);
            case 14:
                return FreshWeighPurchaseDetailActivity.aiLearnClick(this.viewModel$delegate, (TextView) obj);
            case 15:
                return FreshWeighPurchaseDetailActivity.addCustomerClick(this.viewModel$delegate, (ImageView) obj);
            case 16:
                return FreshWeighPurchaseDetailActivity.setCartonTitle(this.viewModel$delegate, (String) obj);
            case 17:
                return FreshWeighPurchaseDetailActivity.setBasketWeightText(this.viewModel$delegate, (String) obj);
            case 18:
                return FreshWeighPurchaseDetailActivity.onCustomerAddSuccess(this.viewModel$delegate, obj);
            case 19:
                return FreshWeighPurchaseDetailActivity.onAiMatchListChanged(this.viewModel$delegate, (List) obj);
            // Every selector outside 0 to 19, for example 20 or -1, lands here and reaches a
            // static method on FreshWeighPurchaseDetailActivity$handleSupplierSelected$1 rather
            // than on the activity.
            default:
                return FreshWeighPurchaseDetailActivity$handleSupplierSelected$1.onGenerateSuccess(this.viewModel$delegate, obj);
        }
    }
}
