/*
 * Routes a single result object from a Callback to one of six static handlers on
 * FreshSettingActivity, chosen by the index fixed at construction. Each handler receives the
 * activity followed by the cast result object.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import com.garsavel.merchantassistant.util.Callback;

/**
 * Cases 1 and 3 expect a String. Indexes 0, 2 and 4, and every unlisted index, cast to androidx.activity.result.ActivityResult, so a
 * String sent to one of those throws ClassCastException. Nothing is returned to the caller.
 */
public final class FreshSettingCallback implements Callback {
    /**
     * 0 selects onMoreTimesOrderRefresh, 2 onMoreTimesInboundRefresh and 4 onWaveSettingResult.
     * Any index outside 0 to 4 selects onBranchOrderRefresh, and 1 and 3 pick the two String
     * handlers.
     */
    public final int caseIndex;
    public final FreshSettingActivity activity;

    public FreshSettingCallback(FreshSettingActivity freshSettingActivity, int i) {
        this.caseIndex = i;
        this.activity = freshSettingActivity;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object obj) {
        // Each branch returns right after its handler, so no case falls through into the next one.
        switch (this.caseIndex) {
            case 0:
                FreshSettingActivity.onMoreTimesOrderRefresh(this.activity, (androidx.activity.result.ActivityResult) obj);
                return;
            case 1:
                FreshSettingActivity.onCostWaySelected(this.activity, (String) obj);
                return;
            case 2:
                FreshSettingActivity.onMoreTimesInboundRefresh(this.activity, (androidx.activity.result.ActivityResult) obj);
                return;
            case 3:
                FreshSettingActivity.onGenerateSalesModeSelected(this.activity, (String) obj);
                return;
            case 4:
                FreshSettingActivity.onWaveSettingResult(this.activity, (androidx.activity.result.ActivityResult) obj);
                return;
            default:
                FreshSettingActivity.onBranchOrderRefresh(this.activity, (androidx.activity.result.ActivityResult) obj);
                return;
        }
    }
}
