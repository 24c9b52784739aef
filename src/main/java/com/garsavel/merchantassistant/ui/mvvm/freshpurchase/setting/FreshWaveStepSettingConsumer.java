/*
 * Single-argument callback bound to a FreshPurchaseWaveStepSettingAty. It passes the clicked
 * switch or back button to one of four static handlers and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.widget.ImageButton;

import com.kyleduo.switchbutton.SwitchButton;

import kotlin.jvm.functions.Function1;

public final class FreshWaveStepSettingConsumer implements Function1 {
    /**
     * 0, 1 and 2 each cast to SwitchButton and differ only in which switch handler runs. 3, or any
     * other value, casts to ImageButton for onBackClick.
     */
    public final int caseIndex;
    public final FreshPurchaseWaveStepSettingAty activity;

    public FreshWaveStepSettingConsumer(FreshPurchaseWaveStepSettingAty freshPurchaseWaveStepSettingAty, int i) {
        this.caseIndex = i;
        this.activity = freshPurchaseWaveStepSettingAty;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return FreshPurchaseWaveStepSettingAty.onSortSwitchClick(this.activity, (SwitchButton) obj);
            case 1:
                return FreshPurchaseWaveStepSettingAty.onPickSwitchClick(this.activity, (SwitchButton) obj);
            case 2:
                return FreshPurchaseWaveStepSettingAty.onCheckSwitchClick(this.activity, (SwitchButton) obj);
            default:
                return FreshPurchaseWaveStepSettingAty.onBackClick(this.activity, (ImageButton) obj);
        }
    }
}
