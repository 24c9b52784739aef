package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

/**
 * Serves four clickable views on the basic settings screen with one listener class. Each instance
 * keeps the activity and an index, and forwards the clicked view to the matching static handler.
 */
public final class BasicSettingClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to.
    public final int index;
    public final BasicSettingActivity activity;

    public BasicSettingClickListener(BasicSettingActivity basicSettingActivity, int index) {
        this.index = index;
        this.activity = basicSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 3 and any out-of-range value share the fourth handler. A new view needs its own
        // case added before the default.
        switch (this.index) {
            case 0:
                BasicSettingActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                BasicSettingActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                BasicSettingActivity.onThirdViewClick(this.activity, view);
                return;
            default:
                BasicSettingActivity.onFourthViewClick(this.activity, view);
                return;
        }
    }
}
