/*
 * Adapts a GoodsShelfManagerActivity to two callback interfaces, list child-view clicks from a
 * BaseQuickAdapter and a generic Callback, and forwards each one unchanged to a static handler on
 * the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

public final class GoodsShelfChildClickListener implements BaseQuickAdapter.OnItemChildClickListener, Callback {
    public final GoodsShelfManagerActivity activity;

    public GoodsShelfChildClickListener(GoodsShelfManagerActivity activity) {
        this.activity = activity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GoodsShelfManagerActivity.onItemChildClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object obj) {
        // The cast assumes every Callback value is a DetailBean; any other type throws
        // ClassCastException before the handler runs.
        GoodsShelfManagerActivity.checkGoodsEdit(this.activity, (DetailBean) obj);
    }
}
