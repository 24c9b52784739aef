/*
 * Turns view clicks into calls to one of three static TakeAwayActivity handlers, chosen by the
 * code fixed at construction. The view is passed on unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class TakeAwayClickListener implements View.OnClickListener {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final TakeAwayActivity activity;

    public TakeAwayClickListener(TakeAwayActivity takeAwayActivity, int i) {
        this.type = i;
        this.activity = takeAwayActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 and 1 are matched directly, and any other value, such as 2 or 5, runs
        // onThirdViewClick.
        switch (this.type) {
            case 0:
                TakeAwayActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                TakeAwayActivity.onSecondViewClick(this.activity, view);
                return;
            default:
                TakeAwayActivity.onThirdViewClick(this.activity, view);
                return;
        }
    }
}
