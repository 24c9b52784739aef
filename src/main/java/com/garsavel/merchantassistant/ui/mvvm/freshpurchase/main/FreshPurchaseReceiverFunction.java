/*
 * Wraps FreshPurchaseReceiverFragment handlers as Kotlin Function1 values. invoke casts its
 * argument to the type that the action code expects and returns the fragment handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.widget.TextView;

import java.util.List;

// Forwards the argument to the fragment handler selected by action.
public final class FreshPurchaseReceiverFunction implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final FreshPurchaseReceiverFragment fragment;

    public FreshPurchaseReceiverFunction(FreshPurchaseReceiverFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Code 0 expects a String, code 1 a List, and any other code a TextView; a mismatched
        // argument throws ClassCastException.
        switch (action) {
            case 0:
                return FreshPurchaseReceiverFragment.invokeString(fragment, (String) o);
            case 1:
                return FreshPurchaseReceiverFragment.invokeList(fragment, (List) o);
            default:
                return FreshPurchaseReceiverFragment.invokeTextView(fragment, (TextView) o);
        }
    }
}
