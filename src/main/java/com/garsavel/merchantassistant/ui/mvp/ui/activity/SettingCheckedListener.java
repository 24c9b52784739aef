/*
 * Checked-change listener for the settings screen switches. Each switch gets an instance whose
 * mode picks the setting handler, which receives the button and its new checked state.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.CompoundButton;

public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;
    public final int mode;

    public SettingCheckedListener(SettingActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Values 0 to 6 name specific settings, and any other value reaches
        // onPriceTagDiscountChecked. Each branch returns at once, so one handler runs per change.
        switch (mode) {
            case 0:
                SettingActivity.onInventoryMergeChanged(activity, compoundButton, z);
                return;
            case 1:
                SettingActivity.onPsReCheckChanged(activity, compoundButton, z);
                return;
            case 2:
                SettingActivity.onPrintBoxCodeChanged(activity, compoundButton, z);
                return;
            case 3:
                SettingActivity.onWholePrintBoxCodeChanged(activity, compoundButton, z);
                return;
            case 4:
                SettingActivity.onEnquiryControlUnitChanged(activity, compoundButton, z);
                return;
            case 5:
                SettingActivity.onDeliveryOrderPriceChanged(activity, compoundButton, z);
                return;
            case 6:
                SettingActivity.onPdSheetShowStockQtyChanged(activity, compoundButton, z);
                return;
            default:
                SettingActivity.onPriceTagDiscountChecked(activity, compoundButton, z);
                return;
        }
    }
}
