/*
 * Kotlin zero-argument function that lets one class act as six lazy initialisers for
 * SowingGoodsByBoardAty. The index fixed at construction chooses which static activity method
 * invoke() calls, and that method's result is returned as an Object.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

public final class SowingByBoardSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final SowingGoodsByBoardAty activity;

    public SowingByBoardSupplier(SowingGoodsByBoardAty instance, int indexValue) {
        this.index = indexValue;
        this.activity = instance;
    }

    @Override
    public final Object invoke() {
        int indexValue = this.index;
        SowingGoodsByBoardAty instance = this.activity;
        // Indexes 0 to 4 have their own cases; 5 or any other value, negatives included, falls
        // through to resolveEditAble.
        switch (indexValue) {
            case 0:
                return SowingGoodsByBoardAty.resolveGatherId(instance);
            case 1:
                return SowingGoodsByBoardAty.updateFjQtyOnInit(instance);
            case 2:
                return SowingGoodsByBoardAty.inflateVBinding(instance);
            case 3:
                return SowingGoodsByBoardAty.resolveOrderDetail(instance);
            case 4:
                return SowingGoodsByBoardAty.resolveSortOrder(instance);
            default:
                return SowingGoodsByBoardAty.resolveEditAble(instance);
        }
    }
}
