/*
 * Maps an int type to one of twelve static handlers and hands each checked change, the button and
 * its new state, to that handler. The instance holds no other state, so a given type always
 * reaches the same handler. Types 0 and 1 go to order-detail views, 2 to 6 to
 * LocalSettingActivity, and 7 and above to LocalSettingFragment.
 */
package com.garsavel.merchantassistant.base.provider;

import android.widget.CompoundButton;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailView;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.local.LocalSettingFragment;

public final class CompoundCheckedDispatcher implements CompoundButton.OnCheckedChangeListener {

    // selects which handler receives the checked change
    public final int type;

    /**
     * The type cannot change after construction, so a different mapping needs a new instance.
     */
    public CompoundCheckedDispatcher(int i) {
        this.type = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                OrderDetailTitleBarViewProvider.onSwitchChecked(compoundButton, z);
                break;
            case 1:
                OrderDetailView.onSwitchChecked(compoundButton, z);
                break;
            case 2:
                LocalSettingActivity.onOrderWscChecked(compoundButton, z);
                break;
            case 3:
                LocalSettingActivity.onOrderAutoChecked(compoundButton, z);
                break;
            case 4:
                LocalSettingActivity.onPriceToQtyChecked(compoundButton, z);
                break;
            case 5:
                LocalSettingActivity.onSettingChecked(compoundButton, z);
                break;
            case 6:
                LocalSettingActivity.onPreferenceChecked(compoundButton, z);
                break;
            case 7:
                LocalSettingFragment.onKeepLoginPassChanged(compoundButton, z);
                break;
            case 8:
                LocalSettingFragment.onWscChanged(compoundButton, z);
                break;
            case 9:
                LocalSettingFragment.onAutoOrderChanged(compoundButton, z);
                break;
            case 10:
                LocalSettingFragment.onPriceToQtyChanged(compoundButton, z);
                break;
            // Every type from 11 upward, and any negative type, reaches the fragment's general
            // setting handler; no value is rejected.
            default:
                LocalSettingFragment.onSettingChanged(compoundButton, z);
                break;
        }
    }
}
