/*
 * Supplies, through Kotlin's no-argument function type, either the view binding or the
 * fresh-pricing extra for PricingOptionsSettingActivity, chosen by the action code.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class PricingOptionsSupplier implements kotlin.jvm.functions.Function0 {
    public final PricingOptionsSettingActivity activity;
    public final int action;

    public PricingOptionsSupplier(PricingOptionsSettingActivity pricingOptionsSettingActivity, int i) {
        this.action = i;
        this.activity = pricingOptionsSettingActivity;
    }

    @Override
    public final Object invoke() {
        // Only code 0 inflates the binding; any other value reads the extra.
        switch (this.action) {
            case 0:
                return PricingOptionsSettingActivity.inflateBinding(this.activity);
            default:
                return PricingOptionsSettingActivity.readFreshPricingExtra(this.activity);
        }
    }
}
