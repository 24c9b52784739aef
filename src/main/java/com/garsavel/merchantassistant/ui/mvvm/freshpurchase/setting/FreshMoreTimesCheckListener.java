/*
 * Turns a compound button's checked-change event into a call to one of two static handlers on
 * FreshMoreTimesGenerateOrderSettingActivity. The handler receives the activity, the button and
 * its new checked value, and the index fixed at construction picks the handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.widget.CompoundButton;

public final class FreshMoreTimesCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects onMoreTimesSwitchChanged, and every other value selects
     * onFreshCollectSwitchChanged.
     */
    public final int caseIndex;
    public final FreshMoreTimesGenerateOrderSettingActivity activity;

    public FreshMoreTimesCheckListener(FreshMoreTimesGenerateOrderSettingActivity freshMoreTimesGenerateOrderSettingActivity, int i) {
        this.caseIndex = i;
        this.activity = freshMoreTimesGenerateOrderSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.caseIndex) {
            case 0:
                FreshMoreTimesGenerateOrderSettingActivity.onMoreTimesSwitchChanged(this.activity, compoundButton, z);
                return;
            default:
                FreshMoreTimesGenerateOrderSettingActivity.onFreshCollectSwitchChanged(this.activity, compoundButton, z);
                return;
        }
    }
}
