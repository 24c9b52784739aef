/*
 * One RadioGroup change listener shared by two screens. Index 0 sends the checked id to the auth
 * screen's handler, and any other index sends it to the takeaway search screen's. The activity is
 * held as BaseActivity and narrowed by a cast on each event.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.RadioGroup;

import com.garsavel.merchantassistant.base.BaseActivity;

public final class AuthTakeawayCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final BaseActivity activity;
    // selects the handler this listener dispatches to
    public final int index;

    public AuthTakeawayCheckedListener(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.index) {
            case 0:
                AuthActivity.onAuthRadioChecked((AuthActivity) this.activity, radioGroup, i);
                return;
            // Any index but 0 takes this branch, so the stored activity must then be a
            // TakeawaySearchActivity or the cast fails on the first check change.
            default:
                TakeawaySearchActivity.onTakeawayRadioChecked((TakeawaySearchActivity) this.activity, radioGroup, i);
                return;
        }
    }
}
