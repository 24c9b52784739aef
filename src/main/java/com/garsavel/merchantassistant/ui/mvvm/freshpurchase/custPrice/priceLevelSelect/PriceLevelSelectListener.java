/*
 * Sends two kinds of callback to static methods of a captured PriceLevelSelectAty. Child clicks on
 * adapter items go to onItemChildClick with the adapter, view and position, and callBack results
 * go to refreshPriceLevels.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.Callback;

public final class PriceLevelSelectListener implements BaseQuickAdapter.OnItemChildClickListener, Callback {
    public final PriceLevelSelectAty activity;

    public PriceLevelSelectListener(PriceLevelSelectAty activity) {
        this.activity = activity;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object result) {
        // result must be an ActivityResult, or the cast throws ClassCastException.
        PriceLevelSelectAty.refreshPriceLevels(this.activity, (androidx.activity.result.ActivityResult) result);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PriceLevelSelectAty.onItemChildClick(this.activity, adapter, view, position);
    }
}
