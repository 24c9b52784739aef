/*
 * Kotlin Function1 adapter that forwards a value to DeliveryInActivity. Action 0 casts it to
 * DeliveryInResult for handleResult; any other action casts it to List for handleListResult.
 * Whatever the handler returns is passed back as the result of invoke.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeliveryInFunction implements Function1 {
    public final int action;
    public final DeliveryInActivity activity;

    public DeliveryInFunction(DeliveryInActivity deliveryInActivity, int i) {
        this.action = i;
        this.activity = deliveryInActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        DeliveryInActivity deliveryInActivity = this.activity;
        switch (i) {
            case 0:
                return DeliveryInActivity.handleResult(deliveryInActivity, (DeliveryInResult) obj);
            default:
                return DeliveryInActivity.handleListResult(deliveryInActivity, (List) obj);
        }
    }
}
