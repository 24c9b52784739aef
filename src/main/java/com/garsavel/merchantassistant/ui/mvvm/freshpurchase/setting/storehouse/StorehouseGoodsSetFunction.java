/*
 * Function1 adapter that sends one argument to a StorehouseGoodsSetActivity handler picked by the
 * index fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function1 implementation dispatching to StorehouseGoodsSetActivity handlers by index.
 */
public final class StorehouseGoodsSetFunction implements Function1 {
    public final StorehouseGoodsSetActivity activity;
    public final int index;

    public StorehouseGoodsSetFunction(StorehouseGoodsSetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // 0 takes the loaded storehouse List, 1 the allocation-method ConstraintLayout, and any
        // other index the add-warehouse ImageView. The handler's return value is passed back.
        switch (this.index) {
            case 0:
                return StorehouseGoodsSetActivity.onStorehouseListLoaded(this.activity, (List)arg);
            case 1:
                return StorehouseGoodsSetActivity.handleAllocationMethodClick(this.activity, (ConstraintLayout)arg);
            default:
                return StorehouseGoodsSetActivity.onAddWarehouseClick(this.activity, (ImageView)arg);
        }
    }
}
