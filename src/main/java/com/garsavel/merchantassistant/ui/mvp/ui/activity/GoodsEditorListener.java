/*
 * One object implements four listener interfaces for the goods editor, so a single instance can be
 * registered for subscription results, scan results and list clicks. Only onNext and onItemClick
 * look at the index. Child clicks and scan results always reach the same handler, whatever index
 * the instance was built with.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.GetItemInfoResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.util.ScanUtils;

import java.util.List;

public final class GoodsEditorListener implements OnSuccessListener, ScanUtils.OnScanResultListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    // Selects which handler the event is forwarded to.
    public final int index;
    public final GoodsEditorActivity activity;

    public GoodsEditorListener(GoodsEditorActivity goodsEditorActivity, int index) {
        this.index = index;
        this.activity = goodsEditorActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GoodsEditorActivity.onListItemChildClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public void result(String str) {
        GoodsEditorActivity.onScanResult(this.activity, str);
    }

    @Override
    public void onNext(Object obj) {
        // Index 0 expects a list. Every other index, 2 included, casts the value to
        // GetItemInfoResp, so an instance built for item clicks and then used as a subscriber
        // fails with ClassCastException.
        switch (this.index) {
            case 0:
                GoodsEditorActivity.onItemCountLoaded(this.activity, (List) obj);
                return;
            default:
                GoodsEditorActivity.onItemInfoLoaded(this.activity, (GetItemInfoResp) obj);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only index 2 selects the second list's handler. Indices 0, 1 and any other value fall
        // back to the first list's handler.
        switch (this.index) {
            case 2:
                GoodsEditorActivity.onSecondListItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                GoodsEditorActivity.onFirstListItemClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
