/*
 * Function0 that captures SalePromoteViewModel and a second Function0, and passes both to one of
 * four SalePromoteScreenKt dismissPopupThen helpers chosen by mode.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public final class SalePromoteViewModelLambda implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public final SalePromoteViewModel model;

    /**
     * This class never invokes provider itself; whether and when it runs is left to the helper.
     */
    public final kotlin.jvm.functions.Function0 provider;

    public SalePromoteViewModelLambda(SalePromoteViewModel model, kotlin.jvm.functions.Function0 provider, int mode) {
        this.mode = mode;
        this.model = model;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return SalePromoteScreenKt.dismissPopupThenCancel(model,provider);
            case 1:
                return SalePromoteScreenKt.dismissPopupThenSelect(model,provider);
            case 2:
                return SalePromoteScreenKt.dismissPopupThenConfirm(model,provider);
            default:
                // Mode 3 and any unmatched mode use dismissPopupThenClose.
                return SalePromoteScreenKt.dismissPopupThenClose(model,provider);
        }
    }
}
