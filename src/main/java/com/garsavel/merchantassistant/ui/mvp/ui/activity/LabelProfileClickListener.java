/*
 * Handles two buttons on the label-profile screen. With kind 0 a click opens the usage dialog; any
 * other kind runs the save action.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class LabelProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final LabelProfileActivity activity;

    public LabelProfileClickListener(LabelProfileActivity labelProfileActivity, int i) {
        this.kind = i;
        this.activity = labelProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LabelProfileActivity.showUsageDialog(activity, view);
                break;
            default:
                LabelProfileActivity.onSaveClick(activity, view);
                break;
        }
    }
}
