/*
 * Routes one Kotlin one-argument function to one of three boolean callbacks on
 * FreshSettingActivity. The index fixed at construction picks the callback, which receives the
 * captured string, the captured activity and the unboxed Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import kotlin.jvm.functions.Function1;

public final class FreshSettingBooleanInvoker implements Function1 {
    public final int index;
    public final FreshSettingActivity obj;
    public final String str;

    public FreshSettingBooleanInvoker(String str, FreshSettingActivity obj, int i) {
        this.index = i;
        this.str = str;
        this.obj = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        // The argument must be a non-null Boolean. A null or any other type throws before the
        // switch runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return FreshSettingActivity.useJinCallback(this.str, this.obj, booleanValue);
            case 1:
                return FreshSettingActivity.costWayCallback(this.str, this.obj, booleanValue);
            // Any index other than 0 or 1, negatives included, reaches generateSalesModeCallback.
            default:
                return FreshSettingActivity.generateSalesModeCallback(this.str, this.obj, booleanValue);
        }
    }
}
