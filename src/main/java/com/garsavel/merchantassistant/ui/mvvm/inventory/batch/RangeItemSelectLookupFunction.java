/*
 * Routes four RangeItemSelectActivity callbacks through one Function1. The handler is picked by
 * the index given at construction, and the argument is cast to that handler's view or list type.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public final class RangeItemSelectLookupFunction implements kotlin.jvm.functions.Function1 {
    public final RangeItemSelectActivity activity;
    public final int index;

    public RangeItemSelectLookupFunction(RangeItemSelectActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // 0 is back, 1 select-all, 2 confirm; every other index is handled as the loaded item
        // list.
        switch (index) {
            case 0:
                return RangeItemSelectActivity.onBackClicked(activity, (ImageButton) arg);
            case 1:
                return RangeItemSelectActivity.onSelectAllClicked(activity, (TextView) arg);
            case 2:
                return RangeItemSelectActivity.onConfirmClicked(activity, (TextView) arg);
            default:
                return RangeItemSelectActivity.onRangeItemListLoaded(activity, (List) arg);
        }
    }
}
