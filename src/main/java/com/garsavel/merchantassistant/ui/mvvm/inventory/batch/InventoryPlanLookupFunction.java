/*
 * One Function1 class serves seven InventoryPlanActivity callbacks. The index given at
 * construction picks which one runs: a loaded range list, a chosen item list, or one of five view
 * clicks. invoke casts its argument to the type that branch expects and returns whatever the
 * handler returns. An index paired with the wrong argument type fails with ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeListResponse;

import java.util.List;

public final class InventoryPlanLookupFunction implements kotlin.jvm.functions.Function1 {
    public final InventoryPlanActivity activity;
    public final int index;

    public InventoryPlanLookupFunction(InventoryPlanActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        // Indices 0 to 5 are explicit; 6 or any other value, negatives included, is treated as the
        // save-button click.
        switch (index) {
            case 0:
                return InventoryPlanActivity$showInventoryRange$1.onRangeListLoaded(activity, (GetInventoryRangeListResponse) arg);
            case 1:
                return InventoryPlanActivity.onRangeItemsSelected(activity, (List) arg);
            case 2:
                return InventoryPlanActivity.onBackClick(activity, (ImageButton) arg);
            case 3:
                return InventoryPlanActivity.onBranchNameClick(activity, (TextView) arg);
            case 4:
                return InventoryPlanActivity.onInventoryRangeClick(activity, (TextView) arg);
            case 5:
                return InventoryPlanActivity.onRangeItemSelectClick(activity, (ImageView) arg);
            default:
                return InventoryPlanActivity.onSaveClick(activity, (TextView) arg);
        }
    }
}
