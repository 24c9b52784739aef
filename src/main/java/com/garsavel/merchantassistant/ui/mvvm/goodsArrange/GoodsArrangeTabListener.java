/*
 * Serves as one listener object for GoodsArrangeActivity's tab layout, list adapter and
 * activity-result registration. Each event is passed, with the held activity first, to the
 * matching static method on GoodsArrangeActivity.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

/**
 * Forwards tab checks, adapter child clicks and androidx.activity.result.ActivityResultCallback results to static handlers on the held
 * activity. It keeps no state apart from that activity.
 */
public final class GoodsArrangeTabListener
        implements TabViewLayout.CheckListener, androidx.activity.result.ActivityResultCallback, BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsArrangeActivity activity;

    public GoodsArrangeTabListener(GoodsArrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckListener(TabViewLayout layout, Tab tab, int position) {
        GoodsArrangeActivity.onTabChecked(this.activity, layout, tab, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsArrangeActivity.onItemChildClick(this.activity, adapter, view, position);
    }

    @Override
    public void onActivityResult(Object result) {
        // The untyped result is cast to ActivityResult. If this listener is registered for a
        // contract that produces another output type, the cast throws ClassCastException.
        GoodsArrangeActivity.onActivityResult(this.activity, (androidx.activity.result.ActivityResult) result);
    }
}
