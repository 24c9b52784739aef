/*
 * Routes a CompoundButton's checked change to one of five static handlers on YPSettingActivity.
 * The same listener class can therefore serve several switches, each with its own classId. The
 * button and its new checked state are passed on unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import android.widget.CompoundButton;

public final class YPSettingActivityCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 3 pick the first four handlers. Every other value, including negatives, falls
     * through to the fifth.
     */
    public final int classId;
    public final YPSettingActivity activity;

    public YPSettingActivityCheckListener(YPSettingActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    // classId selects which switch handler of the activity receives the change
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // For example, classId 2 calls onThirdSwitchChanged, while classId 7 or -1 calls
        // onFifthSwitchChanged.
        switch (this.classId) {
            case 0:
                YPSettingActivity.onFirstSwitchChanged(this.activity, compoundButton, z);
                break;
            case 1:
                YPSettingActivity.onSecondSwitchChanged(this.activity, compoundButton, z);
                break;
            case 2:
                YPSettingActivity.onThirdSwitchChanged(this.activity, compoundButton, z);
                break;
            case 3:
                YPSettingActivity.onFourthSwitchChanged(this.activity, compoundButton, z);
                break;
            default:
                YPSettingActivity.onFifthSwitchChanged(this.activity, compoundButton, z);
                break;
        }
    }
}
