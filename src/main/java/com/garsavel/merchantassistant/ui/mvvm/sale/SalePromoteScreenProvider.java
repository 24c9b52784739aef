/*
 * Zero-argument wrapper that hands a stored index to a stored Function1 when invoked, using one of
 * four SalePromoteScreenKt helpers picked by mode.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

public final class SalePromoteScreenProvider implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public final kotlin.jvm.functions.Function1 callback;

    public final int index;

    /**
     * The constructor order is index, mode, callback, which differs from the field order.
     */
    public SalePromoteScreenProvider(int index, int mode, kotlin.jvm.functions.Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return SalePromoteScreenKt.invokeKeyCallback(callback,index);
            case 1:
                return SalePromoteScreenKt.invokeKeyCallbackFourth(callback,index);
            case 2:
                return SalePromoteScreenKt.invokeKeyCallbackSecond(callback,index);
            default:
                // Mode 3 and any unmatched mode use invokeKeyCallbackThird;
                // invokeKeyCallbackFourth is reached only through mode 1.
                return SalePromoteScreenKt.invokeKeyCallbackThird(callback,index);
        }
    }
}
