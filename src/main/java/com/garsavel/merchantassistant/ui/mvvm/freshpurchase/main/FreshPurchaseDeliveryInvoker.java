/*
 * Wraps one of two delivery fragment data-switch handlers as a Kotlin one-argument function and
 * returns the handler's value. Kind 0 expects a String and any other kind a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public final class FreshPurchaseDeliveryInvoker implements kotlin.jvm.functions.Function1 {
    public final FreshPurchaseDeliveryFragment fragment;
    public final int kind;

    public FreshPurchaseDeliveryInvoker(FreshPurchaseDeliveryFragment freshPurchaseDeliveryFragment, int i) {
        this.kind = i;
        this.fragment = freshPurchaseDeliveryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the chosen kind fails the cast before the handler
        // runs.
        if (this.kind != 0) {
            return FreshPurchaseDeliveryFragment.lambda$switchAdapterData$26(this.fragment, (Boolean) obj);
        }
        return FreshPurchaseDeliveryFragment.lambda$switchAdapterData$25(this.fragment, (String) obj);
    }
}
