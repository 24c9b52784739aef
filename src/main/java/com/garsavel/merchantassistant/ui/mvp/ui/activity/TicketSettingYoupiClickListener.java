/*
 * Click listener for the TicketSettingYoupi screen. Index 0 calls the first ticket click handler
 * and any other index calls the second, each with the clicked view and the captured activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class TicketSettingYoupiClickListener implements View.OnClickListener {
    public final TicketSettingYoupiActivity activity;
    // selects the handler this listener dispatches to
    public final int index;

    public TicketSettingYoupiClickListener(TicketSettingYoupiActivity ticketSettingYoupiActivity, int i) {
        this.index = i;
        this.activity = ticketSettingYoupiActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // There is no bounds check, so negatives and values above 1 behave like 1.
        switch (this.index) {
            case 0:
                TicketSettingYoupiActivity.onFirstTicketClick(this.activity, view);
                return;
            default:
                TicketSettingYoupiActivity.onSecondTicketClick(this.activity, view);
                return;
        }
    }
}
