package com.garsavel.merchantassistant.ui.mvvm.marketing;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

/**
 * Bundles three listeners for PromotionListActivity: item-child clicks, tab checks and search
 * results. Each forwards to a static handler with the activity passed first. onResult throws
 * ClassCastException on any payload that is not an ActivityResult.
 */
public final class BindingFactory implements BaseQuickAdapter.OnItemChildClickListener, TabViewLayout.CheckListener, ActivityResultCallback {
    public final PromotionListActivity activity;

    public BindingFactory(PromotionListActivity promotionListActivity) {
        this.activity = promotionListActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        PromotionListActivity.onItemChildClick(this.activity, adapter, view, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderlist.TabViewLayout.CheckListener
    public void onCheckListener(TabViewLayout tabViewLayout, Tab tab, int i) {
        PromotionListActivity.onTabChecked(this.activity, tabViewLayout, tab, i);
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        PromotionListActivity.onSearchResult(this.activity, (ActivityResult) obj);
    }
}
