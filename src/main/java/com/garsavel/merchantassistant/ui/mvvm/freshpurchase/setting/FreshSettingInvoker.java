/*
 * Sends one Function1 entry point to one of eighteen static handlers on FreshSettingActivity,
 * chosen by the index given at construction. The handlers cover clicks on layout rows, clicks on
 * switch buttons, two boolean callbacks, a loaded list and the back button. Each branch casts the
 * incoming argument to the type its handler expects and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kyleduo.switchbutton.SwitchButton;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class FreshSettingInvoker implements Function1 {
    public final int index;
    public final FreshSettingActivity obj;

    public FreshSettingInvoker(FreshSettingActivity obj, int i) {
        this.index = i;
        this.obj = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The casts set the contract. Callers pass a ConstraintLayout for 0-3 and 5-10, and a
        // SwitchButton for 4, 11, 12 and the default. They pass a Boolean for 13 and 14, a List
        // for 15 and an ImageButton for 16. Any mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                return FreshSettingActivity.onStorehouseGoodsClick(this.obj, (ConstraintLayout) obj);
            case 1:
                return FreshSettingActivity.onBranchOrderGenerateClick(this.obj, (ConstraintLayout) obj);
            case 2:
                return FreshSettingActivity.onMoreTimesOrderClick(this.obj, (ConstraintLayout) obj);
            case 3:
                return FreshSettingActivity.onMoreTimesInboundClick(this.obj, (ConstraintLayout) obj);
            case 4:
                return FreshSettingActivity.onBasketSwitchClick(this.obj, (SwitchButton) obj);
            case 5:
                return FreshSettingActivity.onGenerateSalesModeClick(this.obj, (ConstraintLayout) obj);
            case 6:
                return FreshSettingActivity.onPurchaseCostClick(this.obj, (ConstraintLayout) obj);
            case 7:
                return FreshSettingActivity.onPurchaseSettingClick(this.obj, (ConstraintLayout) obj);
            case 8:
                return FreshSettingActivity.onClsSettingClick(this.obj, (ConstraintLayout) obj);
            case 9:
                return FreshSettingActivity.onPurchaseBranchSortClick(this.obj, (ConstraintLayout) obj);
            case 10:
                return FreshSettingActivity.onRequestBranchSetClick(this.obj, (ConstraintLayout) obj);
            case 11:
                return FreshSettingActivity.onStockModeSwitchClick(this.obj, (SwitchButton) obj);
            case 12:
                return FreshSettingActivity.onTareQtySwitchClick(this.obj, (SwitchButton) obj);
            case 13:
                // Unboxing throws NullPointerException on a null argument, so indices 13 and 14
                // need a non-null Boolean.
                return FreshSettingActivity.tareQtyCallback(this.obj, ((Boolean) obj).booleanValue());
            case 14:
                return FreshSettingActivity.stockModeCallback(this.obj, ((Boolean) obj).booleanValue());
            case 15:
                // The raw List is handed on without checking its element type.
                return FreshSettingActivity.onWaveListLoaded(this.obj, (List) obj);
            case 16:
                return FreshSettingActivity.onBackClick(this.obj, (ImageButton) obj);
            // Any index of 17 or more, or a negative one, lands here.
            default:
                return FreshSettingActivity.onUseJinSwitchClick(this.obj, (SwitchButton) obj);
        }
    }
}
