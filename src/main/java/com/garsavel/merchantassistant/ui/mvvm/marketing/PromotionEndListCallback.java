package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

/**
 * One instance can serve as the item-child-click, tab-check and search-result listener for the
 * same activity, and each method forwards unchanged. onResult casts to ActivityResult, so any other
 * payload throws ClassCastException.
 */
public final class PromotionEndListCallback implements ActivityResultCallback, TabViewLayout.CheckListener, BaseQuickAdapter.OnItemChildClickListener {
    public final PromotionEndListActivity activity;

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        PromotionEndListActivity.onItemChildClick(this.activity, adapter, view, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.TabViewLayout.CheckListener
    public void onCheckListener(TabViewLayout tabViewLayout, Tab tab, int i) {
        PromotionEndListActivity.onTabChecked(this.activity, tabViewLayout, tab, i);
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        PromotionEndListActivity.onSearchResult(this.activity, (ActivityResult) obj);
    }

    public PromotionEndListCallback(PromotionEndListActivity promotionEndListActivity) {
        this.activity = promotionEndListActivity;
    }
}
