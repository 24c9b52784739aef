/*
 * Routes checked-state changes from compound buttons to eight static toggle handlers on
 * FreshSettingActivity. One instance is built per switch with an index. onCheckedChanged passes
 * the activity, the button and its new state to the handler that index picks, so one class serves
 * all eight switches.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.widget.CompoundButton;

public final class FreshSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final FreshSettingActivity obj;

    public FreshSettingCheckListener(FreshSettingActivity freshSettingActivity, int i) {
        this.index = i;
        this.obj = freshSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Indices 0 to 6 each map to one handler. Every other value, such as 7 or -1, falls to
        // onIndustryAmtToggled, so an out-of-range index reaches that handler rather than
        // throwing. Keep the indices used where listeners are created in step with this order.
        switch (this.index) {
            case 0:
                FreshSettingActivity.onShareByCattyToggled(this.obj, compoundButton, z);
                return;
            case 1:
                FreshSettingActivity.onPriceEqualOrderToggled(this.obj, compoundButton, z);
                return;
            case 2:
                FreshSettingActivity.onAdjustPriceEqualToggled(this.obj, compoundButton, z);
                return;
            case 3:
                FreshSettingActivity.onBranchRequestListToggled(this.obj, compoundButton, z);
                return;
            case 4:
                FreshSettingActivity.onCollectItemAddToggled(this.obj, compoundButton, z);
                return;
            case 5:
                FreshSettingActivity.onScaleEditToAppendToggled(this.obj, compoundButton, z);
                return;
            case 6:
                FreshSettingActivity.onOrderToWarehouseToggled(this.obj, compoundButton, z);
                return;
            default:
                FreshSettingActivity.onIndustryAmtToggled(this.obj, compoundButton, z);
                return;
        }
    }
}
