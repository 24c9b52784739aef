/*
 * Adapts the app's ActivityResultCallback to one of two QuickAdjustPriceActivity result handlers,
 * chosen by the case index stored with the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class QuickAdjustPriceActivityResultCallback implements ActivityResultCallback {
    public final int caseIndex;
    public final QuickAdjustPriceActivity activity;

    public QuickAdjustPriceActivityResultCallback(QuickAdjustPriceActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int resultCode, int data, Intent intent) {
        // Index 0 goes to the price handler and every other index goes to the settings handler.
        // All three arguments pass through unchanged, so the second int keeps whatever meaning the
        // caller gives it.
        switch (caseIndex) {
            case 0:
                QuickAdjustPriceActivity.onPriceActivityResult(activity, resultCode, data, intent);
                return;
            default:
                QuickAdjustPriceActivity.onSettingResult(activity, resultCode, data, intent);
                return;
        }
    }
}
