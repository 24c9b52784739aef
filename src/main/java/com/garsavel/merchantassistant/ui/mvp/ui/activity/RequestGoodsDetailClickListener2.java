/*
 * Stateless click listener that forwards the clicked view to the request-goods screen's static
 * help handler, with no activity instance involved.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class RequestGoodsDetailClickListener2 implements View.OnClickListener {
    public RequestGoodsDetailClickListener2() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RequestGoodsDetailActivity.onHelpClick(view);
    }
}
