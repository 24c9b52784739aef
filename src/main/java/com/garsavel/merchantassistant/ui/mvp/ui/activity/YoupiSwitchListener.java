/*
 * Maps six toggle switches on a screen-display settings page to their static handlers in
 * YoupiScreenSettingActivity, passing the switch and its new checked state.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.CompoundButton;

public final class YoupiSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final YoupiScreenSettingActivity activity;

    public YoupiSwitchListener(YoupiScreenSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton param, boolean state) {
        // Kinds 0 and 1 are the wholesale display and sale-price toggles. Kinds 2 to 4 are the
        // store display, sale-price and stock toggles, and every other value is the store
        // daily-sales toggle.
        switch (this.kind) {
            case 0:
                YoupiScreenSettingActivity.onWholesaleDisplayChanged(this.activity, param, state);
                return;
            case 1:
                YoupiScreenSettingActivity.onWholesaleSalePriceChanged(this.activity, param, state);
                return;
            case 2:
                YoupiScreenSettingActivity.onStoreDisplayChanged(this.activity, param, state);
                return;
            case 3:
                YoupiScreenSettingActivity.onStoreSalePriceChanged(this.activity, param, state);
                return;
            case 4:
                YoupiScreenSettingActivity.onStoreStockChanged(this.activity, param, state);
                return;
            default:
                YoupiScreenSettingActivity.onStoreDailySalesChanged(this.activity, param, state);
        }
    }
}
