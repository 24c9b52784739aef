/*
 * Routes a view click to one of two static handlers on BranchSettingActivity. The which value
 * fixed at construction picks the handler, so one class can serve several buttons.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class BranchSettingClickListener implements View.OnClickListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final BranchSettingActivity activity;

    public BranchSettingClickListener(BranchSettingActivity branchSettingActivity, int which) {
        this.which = which;
        this.activity = branchSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Zero routes to handleOkClick. Every other value, including negatives, falls to
        // onBackClick.
        switch (which) {
            case 0:
                BranchSettingActivity.handleOkClick(activity, view);
                return;
            default:
                BranchSettingActivity.onBackClick(activity, view);
                return;
        }
    }
}
