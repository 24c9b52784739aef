/*
 * Handles clicks for CustIdSettingActivity, with a code fixed at construction choosing which
 * static handler gets the activity and the clicked view. Several instances with different codes
 * share the same class, one per button or dialog action.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class CustIdClickListener implements View.OnClickListener {

    public final int type;

    public final CustIdSettingActivity activity;

    public CustIdClickListener(CustIdSettingActivity custIdSettingActivity, int i) {
        this.type = i;
        this.activity = custIdSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 pick question icon, scan icon, dialog negative and back; any other value,
        // not just 4, goes to onNextClicked.
        switch (this.type) {
            case 0:
                CustIdSettingActivity.onQuestionIconClicked(this.activity, view);
                return;
            case 1:
                CustIdSettingActivity.onScanIconClicked(this.activity, view);
                return;
            case 2:
                CustIdSettingActivity.onConfigDialogNegative(this.activity, view);
                return;
            case 3:
                CustIdSettingActivity.onBackClicked(this.activity, view);
                return;
            default:
                CustIdSettingActivity.onNextClicked(this.activity, view);
                return;
        }
    }
}
