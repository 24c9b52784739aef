/*
 * Lets one class act as two Kotlin Function1 view binders that call static methods on
 * GenerateDeliveryOutActivity with a captured target of type i_2 instead of the activity itself.
 * Selector 0 expects an ImageView and any other value expects a TextView for the counter.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class DeliveryOutViewFunction implements Function1 {
    public final androidx.compose.foundation.i_2 target;
    // Chooses which callback of the activity this instance forwards to.
    public final int selector;

    public DeliveryOutViewFunction(androidx.compose.foundation.i_2 target, int i) {
        this.selector = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A view of the wrong kind for the selector throws ClassCastException.
        switch (selector) {
            case 0:
                return GenerateDeliveryOutActivity.bindImageView(this.target, (ImageView) obj);
            default:
                return GenerateDeliveryOutActivity.bindCounterTextView(this.target, (TextView) obj);
        }
    }
}
