/*
 * One object bound to a MallPromotionListActivity handles three kinds of callback: tab checks from
 * TabViewLayout, activity results, and adapter child clicks. Each callback forwards its arguments
 * unchanged to a matching static method on the activity, so the same instance can be registered
 * with all three sources.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

public final class MallPromotionListCallbacks implements TabViewLayout.CheckListener,androidx.activity.result.ActivityResultCallback,BaseQuickAdapter.OnItemChildClickListener{
    public final MallPromotionListActivity activity;
    public MallPromotionListCallbacks(MallPromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object arg1) {
        // The untyped result is cast to ActivityResult; any other type throws ClassCastException
        // here.
        MallPromotionListActivity.onSearchResult(this.activity,(androidx.activity.result.ActivityResult)arg1);
    }
    
    @Override 
    public void onCheckListener(TabViewLayout arg1, Tab arg2, int arg3) {
        MallPromotionListActivity.onTabChecked(this.activity,arg1,arg2,arg3);
    }

    @Override 
    public void onItemChildClick(BaseQuickAdapter arg1, View arg2, int arg3) {
        MallPromotionListActivity.onItemChildClick(this.activity,arg1,arg2,arg3);
    }
}
