/*
 * Lets one Function3 class stand in for two section builders: freshClsSection at index 0 and
 * normalClsSection otherwise. The state, the one-argument function and the view model are captured
 * at construction. invoke adds the three call-time arguments, casting the first to d_2 and the
 * second to Composer and unboxing the third as an int.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

import androidx.compose.foundation.lazy.d_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class FreshPurchaseClsContentLambda implements Function3 {
    public final int index;
    public final FreshPurchaseClsSettingViewModel obj;
    public final FreshPurchaseClsState str;
    public final Function1 value;

    public FreshPurchaseClsContentLambda(FreshPurchaseClsState freshPurchaseClsState, Function1 unaryFunction, FreshPurchaseClsSettingViewModel freshPurchaseClsSettingViewModel, int i) {
        this.index = i;
        this.str = freshPurchaseClsState;
        this.value = unaryFunction;
        this.obj = freshPurchaseClsSettingViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both branches pass the captured values in the same order, so only the index decides
        // which section is built.
        switch (this.index) {
            case 0:
                // The third argument must be a non-null Integer, or unboxing throws.
                return FreshPurchaseClsSettingActivityKt.freshClsSection(this.str, this.value, this.obj, (d_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return FreshPurchaseClsSettingActivityKt.normalClsSection(this.str, this.value, this.obj, (d_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
