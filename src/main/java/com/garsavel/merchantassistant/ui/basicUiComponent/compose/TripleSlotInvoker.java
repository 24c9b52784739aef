/*
 * Holds three untyped arguments and, when called with a scope, a Composer and changed flags, casts
 * them to the parameter types of one of four composables selected by kind. Each branch casts
 * first, second and third differently, so the caller must store values that match the target for
 * that kind. A mismatch shows up only as a ClassCastException at invoke time.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import android.hardware.usb.UsbDevice;

import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.LabelPrinterSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TripleSlotInvoker implements Function3 {
    // selects which composable the call is forwarded to
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is the second argument, between first and the other two.
     */
    public TripleSlotInvoker(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object n) {
        // Cases 1 and 2 return directly. Case 0 falls out to the title bar call after the switch,
        // and any kind other than 0, 1 or 2 calls showVipAnimated.
        switch (this.kind) {
            default: {
                // Only this branch casts scope to androidx.compose.animation.o; every other branch
                // expects a RowScope.
                return SalePromoteScreenKt.showVipAnimated((VipInfoResp)this.first, (Function0)this.second, (Function0)this.third, (androidx.compose.animation.o)scope, (androidx.compose.runtime.Composer)composer, (Integer)n);
            }
            case 2: {
                return GenerateGoodsListScreenKt.invokeReceiveTabContent((List)this.first, (Function1)this.second, (List)this.third, (androidx.compose.foundation.layout.RowScope)scope, (androidx.compose.runtime.Composer)composer, (Integer)n);
            }
            case 1: {
                return LabelPrinterSettingScreenKt.renderUsbSelector((UsbDevice)this.first, (List)this.second, (Function1)this.third, (androidx.compose.foundation.layout.RowScope)scope, (androidx.compose.runtime.Composer)composer, (Integer)n);
            }
            case 0: 
        }
        // For kind 0, all three stored values must be Function3 slots.
        return TitleBarKt.renderTitleBarSlots((Function3)this.first, (Function3)this.second, (Function3)this.third, (androidx.compose.foundation.layout.RowScope)scope, (androidx.compose.runtime.Composer)composer, (Integer)n);
    }
}
