/*
 * Routes check changes for NewSysSettingFragment's switches to one of three static handlers,
 * picked by an int fixed at construction, in the same order that the activity's listener uses.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

import android.widget.CompoundButton;

// Forwards check changes to the fragment handler chosen by selector.
public final class FragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final NewSysSettingFragment fragment;

    public FragmentCheckedListener(NewSysSettingFragment newSysSettingFragment, int i) {
        this.selector = i;
        this.fragment = newSysSettingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Selector 0 goes to onPrintCheckChanged and 1 to onUnfreshSwitchChanged. Any other value
        // falls through to onFreshSwitchChanged, so an unexpected selector still gets a handler
        // rather than an error.
        switch (this.selector) {
            case 0:
                NewSysSettingFragment.onPrintCheckChanged(this.fragment, compoundButton, z);
                return;
            case 1:
                NewSysSettingFragment$getYsSetting$1.onUnfreshSwitchChanged(this.fragment, compoundButton, z);
                return;
            default:
                NewSysSettingFragment$getYsSetting$1.onFreshSwitchChanged(this.fragment, compoundButton, z);
                return;
        }
    }
}
