/*
 * Function0 over one SalePromoteViewModel that triggers openPopupWindow for mode 0,
 * refreshSalePrice for mode 1, or closePopupWindow for any other mode.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public final class SalePromoteViewModelProvider implements kotlin.jvm.functions.Function0 {
    public final int mode;

    /**
     * Captured at construction, so every invoke acts on this same instance.
     */
    public final SalePromoteViewModel model;

    public SalePromoteViewModelProvider(SalePromoteViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return SalePromoteScreenKt.openPopupWindow(model);
            case 1:
                return SalePromoteScreenKt.refreshSalePrice(model);
            default:
                return SalePromoteScreenKt.closePopupWindow(model);
        }
    }
}
