/*
 * Routes a CompoundButton's checked change to one of five static handlers on YPSettingFragment,
 * with the handler chosen by type. One listener class can therefore serve several switches. Each
 * case returns right after its call, so exactly one handler runs per change.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi;

import android.widget.CompoundButton;

public final class YPSettingFragmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 3 select the first four handlers, and every other value selects the fifth.
     */
    public final int type;
    public final YPSettingFragment fragment;

    public YPSettingFragmentCheckListener(YPSettingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // type selects which switch handler of the fragment receives the change
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // For example, type 0 calls onFirstSwitchChanged, while type 4 or 10 reaches the default
        // and calls onFifthSwitchChanged.
        switch (this.type) {
            case 0:
                YPSettingFragment.onFirstSwitchChanged(this.fragment, compoundButton, z);
                return;
            case 1:
                YPSettingFragment.onSecondSwitchChanged(this.fragment, compoundButton, z);
                return;
            case 2:
                YPSettingFragment.onThirdSwitchChanged(this.fragment, compoundButton, z);
                return;
            case 3:
                YPSettingFragment.onFourthSwitchChanged(this.fragment, compoundButton, z);
                return;
            default:
                YPSettingFragment.onFifthSwitchChanged(this.fragment, compoundButton, z);
                return;
        }
    }
}
