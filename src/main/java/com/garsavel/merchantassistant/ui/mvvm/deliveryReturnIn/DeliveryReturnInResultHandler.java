/*
 * Adapts a Kotlin one-argument function to one of two static DeliveryReturnInActivity handlers,
 * chosen by the kind fixed at construction, and returns whatever that handler returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Wiring adapter for function callbacks → activity static handlers, selected by kind. */
public final class DeliveryReturnInResultHandler implements Function1 {
    public final int kind;
    public final DeliveryReturnInActivity activity;
    public DeliveryReturnInResultHandler(DeliveryReturnInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override public final Object invoke(Object result) {
        // Only kind 0 is matched; any other value, such as 1 or 7, takes the list branch, where
        // the argument must be a List.
        switch (kind) {
            case 0: return DeliveryReturnInActivity.handleReturnInResult(activity, (DeliveryReturnInResult) result);
            default: return DeliveryReturnInActivity.handleListResult(activity, (List) result);
        }
    }
}
