/*
 * Single-argument callback bound to a FreshPurchaseBranchSortSettingActivity. It casts its
 * argument to the type one of six static methods expects, calls that method with the activity, and
 * returns the method's result. The case index fixed at construction picks the method.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FreshBranchSortListConsumer implements Function1 {
    /**
     * Cases 0 to 2 expect a List, 3 a String, 4 a TextView, and 5 or any other value an
     * ImageButton. An argument of the wrong type throws ClassCastException at the cast.
     */
    public final int caseIndex;
    public final FreshPurchaseBranchSortSettingActivity activity;

    public FreshBranchSortListConsumer(FreshPurchaseBranchSortSettingActivity freshPurchaseBranchSortSettingActivity, int i) {
        this.caseIndex = i;
        this.activity = freshPurchaseBranchSortSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The raw List cast is unchecked, so element types are not verified at this point.
                return FreshPurchaseBranchSortSettingActivity.updateBranchAdapter(this.activity, (List) obj);
            case 1:
                return FreshPurchaseBranchSortSettingActivity.onBranchesChosen(this.activity, (List) obj);
            case 2:
                return FreshPurchaseBranchSortSettingActivity.onCustomersChosen(this.activity, (List) obj);
            case 3:
                return FreshPurchaseBranchSortSettingActivity.onAddTypeSelected(this.activity, (String) obj);
            case 4:
                return FreshPurchaseBranchSortSettingActivity.onSaveClick(this.activity, (TextView) obj);
            default:
                return FreshPurchaseBranchSortSettingActivity.onBackClick(this.activity, (ImageButton) obj);
        }
    }
}
