/*
 * Shared switch and checkbox listener for many settings screens. It captures no activity: each
 * instance holds only an index and forwards the button and its new checked state to a static
 * handler, which gets nothing else from here. Twenty handlers across seven activity classes are
 * reachable, so the index alone decides which screen's setting changes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.CompoundButton;

public final class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // selects the handler this listener dispatches to
    public final int index;

    public SettingCheckedChangeListener(int i) {
        this.index = i;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.index) {
            case 0:
                DeliveryAreaActivity.onDeliveryAreaCheckedChanged(compoundButton, z);
                return;
            case 1:
                GoodsEditorActivity.onGoodsEditorCheckedChanged(compoundButton, z);
                return;
            case 2:
                LoginActivity.onLoginCheckedChanged(compoundButton, z);
                return;
            // Indexes 3 to 9 form one run for PricingOptionsSettingActivity and 12 to 17 another
            // for SystemSettingActivity. Renumbering a case here changes which setting every
            // caller built with that number controls.
            case 3:
                PricingOptionsSettingActivity.onPurchaseOptionChanged(compoundButton, z);
                return;
            case 4:
                PricingOptionsSettingActivity.onRetailOptionChanged(compoundButton, z);
                return;
            case 5:
                PricingOptionsSettingActivity.onSalesOptionChanged(compoundButton, z);
                return;
            case 6:
                PricingOptionsSettingActivity.onDeliveryOptionChanged(compoundButton, z);
                return;
            case 7:
                PricingOptionsSettingActivity.onVipOptionChanged(compoundButton, z);
                return;
            case 8:
                PricingOptionsSettingActivity.onVip2OptionChanged(compoundButton, z);
                return;
            case 9:
                PricingOptionsSettingActivity.onVip3OptionChanged(compoundButton, z);
                return;
            case 10:
                PrintCloudSettingActivity.onCloudPrinterSwitchChanged(compoundButton, z);
                return;
            case 11:
                SettingActivity.onOnlyXddPayToChargeChanged(compoundButton, z);
                return;
            case 12:
                SystemSettingActivity.onFirstSystemSwitchChanged(compoundButton, z);
                return;
            case 13:
                SystemSettingActivity.onSecondSystemSwitchChanged(compoundButton, z);
                return;
            case 14:
                SystemSettingActivity.onThirdSystemSwitchChanged(compoundButton, z);
                return;
            case 15:
                SystemSettingActivity.onFourthSystemSwitchChanged(compoundButton, z);
                return;
            case 16:
                SystemSettingActivity.onFifthSystemSwitchChanged(compoundButton, z);
                return;
            case 17:
                SystemSettingActivity.onSixthSystemSwitchChanged(compoundButton, z);
                return;
            case 18:
                TicketSettingRetailActivity.onTicketSettingCheckedChanged(compoundButton, z);
                return;
            // Index 19 and any value outside 0 to 18 reach the printer prompt handler.
            default:
                TicketSettingRetailActivity.onPrinterPromptChecked(compoundButton, z);
                return;
        }
    }
}
