/*
 * Receives a Boolean result and unboxes it. It then passes the unboxed value to one of three
 * static handlers of FreshMoreTimesGenerateOrderSettingActivity, together with the activity and a
 * boolean captured at construction. It returns the handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import kotlin.jvm.functions.Function1;

public final class FreshMoreTimesBooleanCallback implements Function1 {
    public final int caseIndex;
    public final FreshMoreTimesGenerateOrderSettingActivity activity;
    /**
     * Set once at construction. It is passed as the second argument of every handler, before the
     * incoming Boolean.
     */
    public final boolean enabled;

    /**
     * Three-argument form, in which the caller picks the case.
     */
    public FreshMoreTimesBooleanCallback(FreshMoreTimesGenerateOrderSettingActivity freshMoreTimesGenerateOrderSettingActivity, boolean z, int i) {
        this.caseIndex = i;
        this.activity = freshMoreTimesGenerateOrderSettingActivity;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // Unboxed before the switch, so a null argument throws NullPointerException and a
        // non-Boolean throws ClassCastException in every case, before any handler runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                // Case 1 goes to onFreshCollectUpdateResultAlt, and any index other than 0 or 1
                // goes to onFreshCollectUpdateResult.
                return FreshMoreTimesGenerateOrderSettingActivity.handleMoreTimesSetResult(this.activity, this.enabled, booleanValue);
            case 1:
                return FreshMoreTimesGenerateOrderSettingActivity.onFreshCollectUpdateResultAlt(this.activity, this.enabled, booleanValue);
            default:
                return FreshMoreTimesGenerateOrderSettingActivity.onFreshCollectUpdateResult(this.activity, this.enabled, booleanValue);
        }
    }

    /**
     * Two-argument form with the flag first. It always selects case 0, handleMoreTimesSetResult.
     */
    public FreshMoreTimesBooleanCallback(boolean z, FreshMoreTimesGenerateOrderSettingActivity freshMoreTimesGenerateOrderSettingActivity) {
        this.caseIndex = 0;
        this.enabled = z;
        this.activity = freshMoreTimesGenerateOrderSettingActivity;
    }
}
