/*
 * Serves StorehouseGoodsSetActivity both as a Callback for activity results and as a
 * BaseQuickAdapter child-click listener. The index fixed at construction chooses which result
 * handler callBack forwards to. onItemChildClick ignores the index and forwards the adapter, view
 * and position unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

/**
 * SAM adapter implementations for StorehouseGoodsSetActivity event handlers.
 */
public final class StorehouseGoodsSetClickListener implements Callback, BaseQuickAdapter.OnItemChildClickListener {
    public final StorehouseGoodsSetActivity activity;
    public final int index;

    public StorehouseGoodsSetClickListener(StorehouseGoodsSetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void callBack(Object result) {
        // Index 0 goes to the add-warehouse handler; every other index goes to the
        // allocation-method handler. In both cases a result that is not an ActivityResult throws.
        switch (this.index) {
            case 0:
                StorehouseGoodsSetActivity.handleAddWarehouseResult(this.activity, (ActivityResult)result);
                break;
            default:
                StorehouseGoodsSetActivity.handleAllocationMethodResult(this.activity, (ActivityResult)result);
                break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        StorehouseGoodsSetActivity.onItemChildClick(this.activity, adapter, view, position);
    }
}
