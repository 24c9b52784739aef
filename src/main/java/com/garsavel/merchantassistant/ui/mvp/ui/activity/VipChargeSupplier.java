/*
 * Kotlin Function0 that obtains a value from VipChargeActivity: kind 0 calls provideMakeUpCard and
 * any other kind calls provideRecharge. The result is returned unchanged on each invocation.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

/**
 * {@link VipChargeActivity} no-argument value forwarders.
 */
public final class VipChargeSupplier implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final VipChargeActivity activity;

    public VipChargeSupplier(VipChargeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return VipChargeActivity.provideMakeUpCard(activity);
            default:
                return VipChargeActivity.provideRecharge(activity);
        }
    }
}
