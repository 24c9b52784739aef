/*
 * Handles clicks on LabelSettingActivity, where code 0 calls callInitDataFinish and any other code
 * calls callAddClick, each receiving the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class LabelSettingClickListener implements View.OnClickListener {

    public final int type;

    public final LabelSettingActivity activity;

    public LabelSettingClickListener(LabelSettingActivity labelSettingActivity, int i) {
        this.type = i;
        this.activity = labelSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LabelSettingActivity.callInitDataFinish(this.activity, view);
                return;
            default:
                LabelSettingActivity.callAddClick(this.activity, view);
                return;
        }
    }
}
