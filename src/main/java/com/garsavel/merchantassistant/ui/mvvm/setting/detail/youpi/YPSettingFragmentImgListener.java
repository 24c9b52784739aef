/*
 * Connects a YouPiImgsAdapter to YPSettingFragment. It forwards the adapter's add-image callback
 * and its item child clicks to static handlers on the fragment. The adapter is passed along with
 * each call, so a handler knows which adapter raised the event.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.adapter.YouPiImgsAdapter;

public final class YPSettingFragmentImgListener implements YouPiImgsAdapter.AddImgCallback, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The adapter is kept alongside the fragment, so both handlers receive the same adapter that
     * this listener was created for.
     */
    public final YouPiImgsAdapter adapter;
    public final YPSettingFragment fragment;

    public YPSettingFragmentImgListener(YouPiImgsAdapter adapter, YPSettingFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        YPSettingFragment.onAddImgClick(this.adapter, this.fragment);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The clicked view and its position are passed through unchanged, together with the stored
        // adapter and the fragment.
        YPSettingFragment.onImgItemChildClick(this.adapter, this.fragment, baseQuickAdapter, view, i);
    }
}
