/*
 * Routes check changes for NewSysSettingActivity's switches to one of three static handlers,
 * picked by an int fixed at construction, so one listener class can serve several switches.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys;

import android.widget.CompoundButton;

// Forwards check changes to the activity handler chosen by selector.
public final class ActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    public final NewSysSettingActivity activity;

    public ActivityCheckedListener(NewSysSettingActivity newSysSettingActivity, int i) {
        this.selector = i;
        this.activity = newSysSettingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Selector 0 goes to onPrintCheckChanged and 1 to onUnfreshSwitchChanged. Every other
        // value, negative ones included, falls through to onFreshSwitchChanged, so a wrong
        // selector quietly wires the fresh handler.
        switch (this.selector) {
            case 0:
                NewSysSettingActivity.onPrintCheckChanged(this.activity, compoundButton, z);
                return;
            case 1:
                NewSysSettingActivity$getYsSetting$1.onUnfreshSwitchChanged(this.activity, compoundButton, z);
                return;
            default:
                NewSysSettingActivity$getYsSetting$1.onFreshSwitchChanged(this.activity, compoundButton, z);
                return;
        }
    }
}
