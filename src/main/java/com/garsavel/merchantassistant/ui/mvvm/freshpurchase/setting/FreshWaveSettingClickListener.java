/*
 * Click listener bound to a FreshPurchaseWaveSettingAty. It passes the clicked view to one of two
 * static handlers, chosen by the index fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.view.View;

public final class FreshWaveSettingClickListener implements View.OnClickListener {
    /**
     * 0 selects onPrimaryClick, and every other value selects onSecondaryClick.
     */
    public final int caseIndex;
    public final FreshPurchaseWaveSettingAty activity;

    public FreshWaveSettingClickListener(FreshPurchaseWaveSettingAty freshPurchaseWaveSettingAty, int i) {
        this.caseIndex = i;
        this.activity = freshPurchaseWaveSettingAty;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                FreshPurchaseWaveSettingAty.onPrimaryClick(this.activity, view);
                return;
            default:
                FreshPurchaseWaveSettingAty.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
