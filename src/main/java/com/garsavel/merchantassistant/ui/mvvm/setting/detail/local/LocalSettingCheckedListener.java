/*
 * Forwards radio group check changes to a static scan-type handler: on LocalSettingActivity for
 * kind 0 and on LocalSettingFragment for any other kind.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.local;

import android.widget.RadioGroup;

public final class LocalSettingCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;

    /**
     * No activity or fragment is held, because both targets are static and receive only the group
     * and the checked id.
     */
    public LocalSettingCheckedListener(int kind) {
        this.kind = kind;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.kind) {
            case 0:
                LocalSettingActivity.onScanTypeChanged(radioGroup, checkedId);
                return;
            default:
                LocalSettingFragment.onScanTypeChanged(radioGroup, checkedId);
                return;
        }
    }
}
