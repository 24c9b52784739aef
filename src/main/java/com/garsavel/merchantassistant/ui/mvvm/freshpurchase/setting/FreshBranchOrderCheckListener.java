/*
 * Turns a compound button's checked-change event into a call to one of two static handlers on
 * FreshBranchOrderGenerateSettingActivity. The handler is chosen by an index given at
 * construction, and it receives the activity, the button and its new checked value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import android.widget.CompoundButton;

public final class FreshBranchOrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects onFirstCreateToggled, and every other value, not just 1, selects onAuditToggled.
     */
    public final int caseIndex;
    public final FreshBranchOrderGenerateSettingActivity activity;

    public FreshBranchOrderCheckListener(FreshBranchOrderGenerateSettingActivity freshBranchOrderGenerateSettingActivity, int i) {
        this.caseIndex = i;
        this.activity = freshBranchOrderGenerateSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.caseIndex) {
            case 0:
                FreshBranchOrderGenerateSettingActivity.onFirstCreateToggled(this.activity, compoundButton, z);
                return;
            default:
                FreshBranchOrderGenerateSettingActivity.onAuditToggled(this.activity, compoundButton, z);
                return;
        }
    }
}
