/*
 * Click listener for the takeaway detail screen. Each instance stores the TakeAwayDetailActivity
 * and an index and, on a click, passes the view to one of eight static handlers picked by that
 * index. The index is the only link between a view and its action, so it must match the handler
 * order below.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class TakeAwayDetailClickListener implements View.OnClickListener {
    public final TakeAwayDetailActivity activity;
    // selects the handler this listener dispatches to
    public final int index;

    public TakeAwayDetailClickListener(TakeAwayDetailActivity takeAwayDetailActivity, int i) {
        this.index = i;
        this.activity = takeAwayDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indexes 0 to 6 map in order onto the first through seventh handlers.
        switch (this.index) {
            case 0:
                TakeAwayDetailActivity.onFirstDetailClick(this.activity, view);
                return;
            case 1:
                TakeAwayDetailActivity.onSecondDetailClick(this.activity, view);
                return;
            case 2:
                TakeAwayDetailActivity.onThirdDetailClick(this.activity, view);
                return;
            case 3:
                TakeAwayDetailActivity.onFourthDetailClick(this.activity, view);
                return;
            case 4:
                TakeAwayDetailActivity.onFifthDetailClick(this.activity, view);
                return;
            case 5:
                TakeAwayDetailActivity.onSixthDetailClick(this.activity, view);
                return;
            case 6:
                TakeAwayDetailActivity.onSeventhDetailClick(this.activity, view);
                return;
            // Index 7 and any value outside 0 to 6, negatives included, fall to the eighth
            // handler.
            default:
                TakeAwayDetailActivity.onEighthDetailClick(this.activity, view);
                return;
        }
    }
}
