package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import android.hardware.usb.UsbDevice;

import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.LabelPrinterSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import functional.NoArgFunction;
import functional.ThreeArgFunction;
import functional.UnaryFunction;

import java.util.List;

/**
 * The three slots are untyped. The types expected for them, and for the scope argument, depend on
 * kind. A mismatch only fails at invoke, with a ClassCastException.
 */
public final class TripleSlotInvoker implements ThreeArgFunction {
    // selects which composable the call is forwarded to
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind is the second parameter, between first and the other two slots.
     */
    public TripleSlotInvoker(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object n) {
        switch (this.kind) {
            // Taken for any kind except 0, 1 and 2.
            default: {
                return SalePromoteScreenKt.showVipAnimated((VipInfoResp)this.first, (NoArgFunction)this.second, (NoArgFunction)this.third, (androidx.compose.animation.o)scope, (androidx.compose.runtime.l_2)composer, (Integer)n);
            }
            case 2: {
                return GenerateGoodsListScreenKt.invokeReceiveTabContent((List)this.first, (UnaryFunction)this.second, (List)this.third, (androidx.compose.foundation.layout.v0_2)scope, (androidx.compose.runtime.l_2)composer, (Integer)n);
            }
            case 1: {
                return LabelPrinterSettingScreenKt.renderUsbSelector((UsbDevice)this.first, (List)this.second, (UnaryFunction)this.third, (androidx.compose.foundation.layout.v0_2)scope, (androidx.compose.runtime.l_2)composer, (Integer)n);
            }
            // Kind 0 leaves the switch and renders the title-bar slots below.
            case 0: 
        }
        return TitleBarKt.renderTitleBarSlots((ThreeArgFunction)this.first, (ThreeArgFunction)this.second, (ThreeArgFunction)this.third, (androidx.compose.foundation.layout.v0_2)scope, (androidx.compose.runtime.l_2)composer, (Integer)n);
    }
}
