/*
 * Single-argument callback bound to a FreshPurchaseWaveSettingAty. It casts its argument for one
 * of three static handlers, calls that handler with the activity, and returns its result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity;

import kotlin.jvm.functions.Function1;

public final class FreshWaveSettingConsumer implements Function1 {
    /**
     * 0 expects a ConstraintLayout, 1 a BaseSelectActivity.ItemSelectBean, and 2 or any other
     * value an ImageButton. A mismatched argument throws ClassCastException.
     */
    public final int caseIndex;
    public final FreshPurchaseWaveSettingAty activity;

    public FreshWaveSettingConsumer(FreshPurchaseWaveSettingAty freshPurchaseWaveSettingAty, int i) {
        this.caseIndex = i;
        this.activity = freshPurchaseWaveSettingAty;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return FreshPurchaseWaveSettingAty.onLayoutClick(this.activity, (ConstraintLayout) obj);
            case 1:
                return FreshPurchaseWaveSettingAty.onItemSelected(this.activity, (BaseSelectActivity.ItemSelectBean) obj);
            default:
                return FreshPurchaseWaveSettingAty.onBackClick(this.activity, (ImageButton) obj);
        }
    }
}
