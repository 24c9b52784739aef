/*
 * Lets one checked-change listener class serve two switches on the basic settings screen. The
 * stored view binding and the new checked state are passed to the handler the index picks.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.CompoundButton;

import com.garsavel.merchantassistant.databinding.ActivityBasicSettingBinding;

public final class BasicSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which handler the change is forwarded to.
    public final int index;
    public final ActivityBasicSettingBinding binding;

    public BasicSettingCheckedListener(ActivityBasicSettingBinding activityBasicSettingBinding, int index) {
        this.index = index;
        this.binding = activityBasicSettingBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only index 0 reaches the first handler. Any other value, not just 1, is sent to the
        // second, so a wrong index never fails and just updates the other setting.
        switch (this.index) {
            case 0:
                BasicSettingActivity.onFirstSwitchChanged(this.binding, compoundButton, isChecked);
                return;
            default:
                BasicSettingActivity.onSecondSwitchChanged(this.binding, compoundButton, isChecked);
                return;
        }
    }
}
