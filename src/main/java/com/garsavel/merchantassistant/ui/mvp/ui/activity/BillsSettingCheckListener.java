/*
 * Forwards a compound button's checked-state change to one of four static handlers on
 * BillsSettingActivity, chosen by the index fixed at construction, so one class can serve several
 * switches.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.CompoundButton;

public final class BillsSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BillsSettingActivity activity; public final int index;
    public BillsSettingCheckListener(BillsSettingActivity activity, int index) { this.activity = activity; this.index = index; }
    /**
     * Indices 0 to 2 each have their own handler; 3 and any other value, negatives included, fall
     * through to onSwitchChanged3.
     */
    @Override public final void onCheckedChanged(CompoundButton button, boolean value) { switch (index) {
        case 0: BillsSettingActivity.onSwitchChanged0(activity, button, value); break; case 1: BillsSettingActivity.onSwitchChanged1(activity, button, value); break;
        case 2: BillsSettingActivity.onSwitchChanged2(activity, button, value); break; default: BillsSettingActivity.onSwitchChanged3(activity, button, value); break; } }
}
