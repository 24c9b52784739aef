/*
 * Sends a click, with the stored title bar provider, to one of two static handlers on
 * OrderDetailTitleBarViewProvider: type 0 goes to the title handler and any other value to the
 * action handler.
 */
package com.garsavel.merchantassistant.base.provider;

import android.view.View;

public final class TitleBarClickDispatcher implements View.OnClickListener {
    // selects which title bar handler receives the click
    public final int type;
    public final OrderDetailTitleBarViewProvider provider;

    public TitleBarClickDispatcher(OrderDetailTitleBarViewProvider orderDetailTitleBarViewProvider, int i) {
        this.type = i;
        this.provider = orderDetailTitleBarViewProvider;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OrderDetailTitleBarViewProvider.onTitleClick(this.provider, view);
                return;
            // Every nonzero type, negatives included, ends up here.
            default:
                OrderDetailTitleBarViewProvider.onActionClick(this.provider, view);
                return;
        }
    }
}
