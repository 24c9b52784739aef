/*
 * Binds SalePromoteViewModel into Function1 callbacks. Modes 0 to 2 pass an Integer to
 * increaseGoodQty, deleteGoodItem or giveGoodItem, and any other mode hands a Disposable to
 * replaceDisposable.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public final class SalePromoteViewModelCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public final SalePromoteViewModel model;

    public SalePromoteViewModelCallback(SalePromoteViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0:
                return SalePromoteScreenKt.increaseGoodQty(model,(Integer) value);
            case 1:
                return SalePromoteScreenKt.deleteGoodItem(model,(Integer) value);
            case 2:
                return SalePromoteScreenKt.giveGoodItem(model,(Integer) value);
            default:
                // Mode 3 and any unmatched mode expect an RxJava Disposable; any other type throws
                // ClassCastException.
                return SalePromoteViewModel.replaceDisposable(model,(io.reactivex.disposables.Disposable) value);
        }
    }
}
