/*
 * One Function1 class serves five StorehouseGoodsListActivity callbacks, picked by the index fixed
 * at construction. invoke casts the single argument to the type that handler takes and returns the
 * handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function1 implementation for
 * StorehouseGoodsListActivity::onClassesSelected
 * StorehouseGoodsListActivity::onBackClicked
 * StorehouseGoodsListActivity::onSaveClicked
 * StorehouseGoodsListActivity::onAddClicked
 * StorehouseGoodsListActivity::onGoodsListLoaded
 */
public final class StorehouseGoodsListFunction implements Function1 {
    public final StorehouseGoodsListActivity activity;
    public final int index;

    public StorehouseGoodsListFunction(StorehouseGoodsListActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // 0 takes the selected classes List, 1 and 3 an ImageButton, 2 a TextView; any other
        // index, not only 4, treats the argument as the loaded goods List. A mismatched argument
        // throws ClassCastException.
        switch (this.index) {
            case 0:
                return StorehouseGoodsListActivity.onClassesSelected(this.activity, (List)arg);
            case 1:
                return StorehouseGoodsListActivity.onBackClicked(this.activity, (ImageButton)arg);
            case 2:
                return StorehouseGoodsListActivity.onSaveClicked(this.activity, (TextView)arg);
            case 3:
                return StorehouseGoodsListActivity.onAddClicked(this.activity, (ImageButton)arg);
            default:
                return StorehouseGoodsListActivity.onGoodsListLoaded(this.activity, (List)arg);
        }
    }
}
