/*
 * Answers two callbacks for the item-brand screen, child clicks in a BaseQuickAdapter list and a
 * generic Callback delivering an activity result, by forwarding each to a static handler on the
 * captured ItemBrandActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

public final class ItemBrandListener implements BaseQuickAdapter.OnItemChildClickListener, Callback {
    public final ItemBrandActivity activity;

    public ItemBrandListener(ItemBrandActivity itemBrandActivity) {
        this.activity = itemBrandActivity;
    }

    /**
     * Forwards the adapter, the clicked child view and its position with no filtering, so every
     * child view registered with the adapter reaches the handler.
     */
    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ItemBrandActivity.onBrandItemChildClick(this.activity, baseQuickAdapter, view, i);
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object obj) {
        // The result must be an ActivityResult or the cast throws.
        ItemBrandActivity.onBrandResult(this.activity, (ActivityResult) obj);
    }
}
