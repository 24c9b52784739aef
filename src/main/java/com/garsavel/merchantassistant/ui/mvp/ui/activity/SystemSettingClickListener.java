/*
 * Handles each row of SystemSettingActivity, with a code fixed at construction choosing the
 * handler that receives the clicked view. Codes 0 to 8 map to back, account safety, clear cache,
 * privacy policy, user agreement, about, check update, feedback and logout, and any other value
 * switches account. Each instance serves one row, so adding a row means adding a case before the
 * default, or it would switch account.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class SystemSettingClickListener implements View.OnClickListener {

    public final int type;

    public final SystemSettingActivity activity;

    public SystemSettingClickListener(SystemSettingActivity systemSettingActivity, int i) {
        this.type = i;
        this.activity = systemSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SystemSettingActivity.onBackClick(this.activity, view);
                return;
            case 1:
                SystemSettingActivity.onAccountSafetyClick(this.activity, view);
                return;
            case 2:
                SystemSettingActivity.onClearCacheClick(this.activity, view);
                return;
            case 3:
                SystemSettingActivity.onPrivacyPolicyClick(this.activity, view);
                return;
            case 4:
                SystemSettingActivity.onUserAgreementClick(this.activity, view);
                return;
            case 5:
                SystemSettingActivity.onAboutClick(this.activity, view);
                return;
            case 6:
                SystemSettingActivity.onCheckUpdateClick(this.activity, view);
                return;
            case 7:
                SystemSettingActivity.onFeedbackClick(this.activity, view);
                return;
            case 8:
                SystemSettingActivity.onLogoutClick(this.activity, view);
                return;
            // Reached by code 9 and by every other value outside 0 to 8, including negatives.
            default:
                SystemSettingActivity.onSwitchAccountClick(this.activity, view);
                return;
        }
    }
}
