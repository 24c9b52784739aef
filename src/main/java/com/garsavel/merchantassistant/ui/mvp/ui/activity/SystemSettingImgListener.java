/*
 * Holds the settings activity and its image adapter, so that both the add-image tap and child
 * clicks inside image rows reach static handlers with the same pair.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.adapter.YouPiImgsAdapter;

// Image adapter callbacks of SystemSettingActivity.
public final class SystemSettingImgListener implements YouPiImgsAdapter.AddImgCallback, BaseQuickAdapter.OnItemChildClickListener {
    public final SystemSettingActivity activity;
    public final YouPiImgsAdapter adapter;

    public SystemSettingImgListener(SystemSettingActivity activity, YouPiImgsAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    // ── YouPiImgsAdapter.AddImgCallback
    @Override
    public void onClick() {
        // Takes no arguments from the adapter; the captured pair is all the handler gets.
        SystemSettingActivity.handleAddImgClick(activity, adapter);
    }

    // ── BaseQuickAdapter.OnItemChildClickListener
    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The captured adapter is passed before the adapter that reported the click, as two
        // separate arguments.
        SystemSettingActivity.handleImgItemChildClick(activity, adapter, quickAdapter, view, position);
    }
}
