/*
 * Function2 that takes a Composer and an Integer changed value and renders the VIP view. It
 * captures the VIP response, two Function0 providers and two ints, and passes them unchanged to
 * the composable chosen by mode.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.net.response.VipInfoResp;

import kotlin.jvm.functions.Function2;

public final class SalePromoteComposeLambda implements Function2 {
    public final int mode;

    public final VipInfoResp resp;

    public final kotlin.jvm.functions.Function0 firstProvider;

    public final kotlin.jvm.functions.Function0 secondProvider;

    /**
     * firstValue and secondValue are forwarded as they are to both composables; this class gives
     * them no meaning of its own.
     */
    public final int firstValue;

    public final int secondValue;

    public SalePromoteComposeLambda(VipInfoResp resp, kotlin.jvm.functions.Function0 firstProvider, kotlin.jvm.functions.Function0 secondProvider, int firstValue, int secondValue, int mode) {
        this.mode = mode;
        this.resp = resp;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0:
                // Both branches receive identical arguments, so only the target method differs
                // between modes.
                return SalePromoteScreenKt.showVipView(resp,firstProvider,secondProvider,firstValue,secondValue,(Composer) composer,(Integer) changed);
            default:
                // Every mode except 0 calls rebuildVipView.
                return SalePromoteScreenKt.rebuildVipView(resp,firstProvider,secondProvider,firstValue,secondValue,(Composer) composer,(Integer) changed);
        }
    }
}
