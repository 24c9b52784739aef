/*
 * Lets one class act as two no-argument Kotlin Function0 callbacks for
 * GenerateDeliveryOutActivity. Selector 0 runs onLegacyContentAction, any other value runs
 * onContentAction, and invoke returns whatever the chosen callback returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import kotlin.jvm.functions.Function0;

public final class DeliveryOutActivityFunction implements Function0 {
    public final GenerateDeliveryOutActivity activity;
    // Chooses which callback of the activity this instance forwards to.
    public final int selector;

    public DeliveryOutActivityFunction(GenerateDeliveryOutActivity generateDeliveryOutActivity, int i) {
        this.selector = i;
        this.activity = generateDeliveryOutActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched exactly, so an unexpected selector quietly takes the onContentAction
        // path.
        switch (selector) {
            case 0:
                return GenerateDeliveryOutActivity.onLegacyContentAction(this.activity);
            default:
                return GenerateDeliveryOutActivity.onContentAction(this.activity);
        }
    }
}
