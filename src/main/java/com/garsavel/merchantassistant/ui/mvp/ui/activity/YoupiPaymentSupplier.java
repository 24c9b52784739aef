/*
 * No-argument Kotlin function that returns supplyValue0 from YoupiPaymentSettingActivity for index
 * 0 and supplyValue1 for any other index, passing the result back unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

public final class YoupiPaymentSupplier implements kotlin.jvm.functions.Function0 {
    public final YoupiPaymentSettingActivity activity; public final int index;
    public YoupiPaymentSupplier(YoupiPaymentSettingActivity activity, int index) { this.activity = activity; this.index = index; }
    @Override public final Object invoke() { switch (index) {
        case 0: return YoupiPaymentSettingActivity.supplyValue0(activity); default: return YoupiPaymentSettingActivity.supplyValue1(activity); } }
}
