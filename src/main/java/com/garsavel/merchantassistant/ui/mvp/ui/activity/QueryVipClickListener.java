/*
 * Click listener for the VIP query screen that routes each click to the add, cancel, query or scan
 * handler on the captured activity, chosen by the index set at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class QueryVipClickListener implements View.OnClickListener {
    public final QueryVipActivity activity;
    // selects the handler this listener dispatches to
    public final int index;

    public QueryVipClickListener(QueryVipActivity queryVipActivity, int i) {
        this.index = i;
        this.activity = queryVipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                QueryVipActivity.addVipClick(this.activity, view);
                return;
            case 1:
                QueryVipActivity.cancelOnClick(this.activity, view);
                return;
            case 2:
                QueryVipActivity.queryOnClick(this.activity, view);
                return;
            // Index 3 and every value outside 0 to 2, negatives included, trigger the scan
            // handler.
            default:
                QueryVipActivity.scanOnClick(this.activity, view);
                return;
        }
    }
}
