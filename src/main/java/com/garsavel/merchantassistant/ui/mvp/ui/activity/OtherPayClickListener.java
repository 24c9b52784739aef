/*
 * Handles the two buttons of OtherPayActivity: code 0 leaves the switch and goes back, while the
 * default branch returns early after confirming, so every nonzero code confirms.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class OtherPayClickListener
implements View.OnClickListener {
    public final int type;
    public final OtherPayActivity activity;

    public OtherPayClickListener(OtherPayActivity otherPayActivity, int n) {
        this.type = n;
        this.activity = otherPayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                OtherPayActivity.onConfirmClick(this.activity, view);
                return;
            }
            case 0: 
        }
        OtherPayActivity.onBackClick(this.activity, view);
    }
}
