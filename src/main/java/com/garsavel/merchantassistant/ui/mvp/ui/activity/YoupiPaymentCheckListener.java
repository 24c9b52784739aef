/*
 * Relays checked-state changes to one of eight static handlers on YoupiPaymentSettingActivity,
 * passing the button and its new state unchanged. The index fixed at construction selects which
 * handler receives them.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.CompoundButton;

public final class YoupiPaymentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final YoupiPaymentSettingActivity activity; public final int index;
    public YoupiPaymentCheckListener(YoupiPaymentSettingActivity activity, int index) { this.activity = activity; this.index = index; }
    /**
     * Indices 0 to 6 pick the handler of the same number; 7 and every index outside 0 to 7 reach
     * onSwitchChanged7.
     */
    @Override public final void onCheckedChanged(CompoundButton button, boolean value) { switch (index) {
        case 0: YoupiPaymentSettingActivity.onSwitchChanged0(activity, button, value); break; case 1: YoupiPaymentSettingActivity.onSwitchChanged1(activity, button, value); break; case 2: YoupiPaymentSettingActivity.onSwitchChanged2(activity, button, value); break;
        case 3: YoupiPaymentSettingActivity.onSwitchChanged3(activity, button, value); break; case 4: YoupiPaymentSettingActivity.onSwitchChanged4(activity, button, value); break; case 5: YoupiPaymentSettingActivity.onSwitchChanged5(activity, button, value); break;
        case 6: YoupiPaymentSettingActivity.onSwitchChanged6(activity, button, value); break; default: YoupiPaymentSettingActivity.onSwitchChanged7(activity, button, value); break; } }
}
