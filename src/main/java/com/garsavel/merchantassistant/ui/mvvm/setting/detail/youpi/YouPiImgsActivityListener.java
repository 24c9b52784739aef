/*
 * Connects a YouPiImgsAdapter to YPSettingActivity. It forwards the adapter's add-image callback
 * and its item child clicks to static handlers on the activity, and passes the adapter with each
 * call. The activity's imgs-changed handler is reached separately, through YPSettingListFunction
 * with classId 0.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.adapter.YouPiImgsAdapter;

public final class YouPiImgsActivityListener implements YouPiImgsAdapter.AddImgCallback, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The adapter is stored next to the activity, so both handlers receive the adapter this
     * listener was created for.
     */
    public final YouPiImgsAdapter adapter;
    public final YPSettingActivity activity;

    public YouPiImgsActivityListener(YouPiImgsAdapter adapter, YPSettingActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick() {
        YPSettingActivity.onAddImgClick(this.adapter, this.activity);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The clicked view and its position are passed through unchanged, after the stored adapter
        // and activity.
        YPSettingActivity.onImgItemChildClick(this.adapter, this.activity, baseQuickAdapter, view, i);
    }
}
