/*
 * Routes view clicks to one of two static LocalSettingFragment handlers: kind 0 to onCloseClick
 * and any other kind to onOutBranchClick, each given the stored fragment and the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import android.view.View;

public final class LocalSettingFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final LocalSettingFragment fragment;

    public LocalSettingFragmentClickListener(LocalSettingFragment localSettingFragment, int kind) {
        this.kind = kind;
        this.fragment = localSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LocalSettingFragment.onCloseClick(this.fragment, view);
                return;
            default:
                LocalSettingFragment.onOutBranchClick(this.fragment, view);
                return;
        }
    }
}
