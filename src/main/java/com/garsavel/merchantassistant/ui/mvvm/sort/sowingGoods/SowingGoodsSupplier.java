/*
 * Kotlin zero-argument function that lets one class serve as six lazy initialisers for
 * SowingGoodsAty. The index given to the constructor selects which static activity method invoke()
 * runs and returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods;

public final class SowingGoodsSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final SowingGoodsAty activity;

    public SowingGoodsSupplier(SowingGoodsAty instance, int indexValue) {
        this.index = indexValue;
        this.activity = instance;
    }

    @Override
    public final Object invoke() {
        int indexValue = this.index;
        SowingGoodsAty instance = this.activity;
        // Indexes 0 to 4 each have a case; 5 or any other unmatched value, negatives included,
        // runs refreshQtyTotals.
        switch (indexValue) {
            case 0:
                return SowingGoodsAty.inflateBinding(instance);
            case 1:
                return SowingGoodsAty.readOrderDetailExtra(instance);
            case 2:
                return SowingGoodsAty.readSortOrderExtra(instance);
            case 3:
                return SowingGoodsAty.readEditableFlag(instance);
            case 4:
                return SowingGoodsAty.readGatherIdExtra(instance);
            default:
                return SowingGoodsAty.refreshQtyTotals(instance);
        }
    }
}
