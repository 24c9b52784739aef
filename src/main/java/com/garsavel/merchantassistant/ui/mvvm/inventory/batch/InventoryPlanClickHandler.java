/*
 * Forwards two kinds of events to static handlers on an activity, handing over the activity and
 * target stored at construction. Each route casts these to concrete types. If an instance holds a
 * mismatched activity or target, it throws ClassCastException only when the event fires, not when
 * it is built.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

public final class InventoryPlanClickHandler implements BaseQuickAdapter.OnItemChildClickListener, Callback {
    public final BaseActivity activity;
    public final Object target;
    public final int kind;

    public InventoryPlanClickHandler(BaseActivity activity, Object target, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void callBack(Object object) {
        // Kind 1 goes to the discrepancy-search handler; any other value, 0 included, falls to the
        // plan handler with the Boolean result.
        switch (kind) {
            default:
                InventoryPlanActivity.onGoodsInterceptConfirmed((InventoryPlanActivity) activity, (DetailBean) target, (Boolean) object);
                break;
            case 1:
                InventoryDiscrepancySearchActivity.onGoodsIntercepted((InventoryDiscrepancySearchActivity) activity, (DetailBean) target, (Boolean) object);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View itemView, int position) {
        // Kind is not read here, so target must be the range item adapter whatever kind was
        // passed.
        InventoryPlanActivity.onRangeItemChildClick((InventoryPlanActivity) activity, (InventoryPlanActivity.RangeItemListAdapter) target, adapter, itemView, position);
    }
}
