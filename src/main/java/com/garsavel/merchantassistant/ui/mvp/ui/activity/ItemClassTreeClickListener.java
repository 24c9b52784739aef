/*
 * Serves two item-click lists on the item class tree screen with one listener class. The adapter,
 * clicked view and position are forwarded unchanged to the handler the index selects.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemClassTreeClickListener implements BaseQuickAdapter.OnItemClickListener {
    // Selects which handler the click is forwarded to.
    public final int index;
    public final ItemClassTreeActivity activity;

    public ItemClassTreeClickListener(ItemClassTreeActivity itemClassTreeActivity, int index) {
        this.index = index;
        this.activity = itemClassTreeActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Index 0 reaches the first tree handler. Every other value reaches the second.
        switch (this.index) {
            case 0:
                ItemClassTreeActivity.onFirstTreeItemClick(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                ItemClassTreeActivity.onSecondTreeItemClick(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
