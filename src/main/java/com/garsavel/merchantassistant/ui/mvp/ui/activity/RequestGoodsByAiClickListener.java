/*
 * Turns view clicks on the RequestGoodsByAiActivity screen into calls to one of its four static
 * handlers. The which value stored at construction chooses back, confirm, search or branch
 * selection.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class RequestGoodsByAiClickListener implements View.OnClickListener {
    // Selects which handler this instance forwards to.
    public final int which;
    public final RequestGoodsByAiActivity activity;

    public RequestGoodsByAiClickListener(RequestGoodsByAiActivity requestGoodsByAiActivity, int which) {
        this.which = which;
        this.activity = requestGoodsByAiActivity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0, 1 and 2 map to back, confirm and search. Value 3 and any other value go to the
        // branch handler.
        switch (which) {
            case 0:
                RequestGoodsByAiActivity.onBackClick(activity, view);
                return;
            case 1:
                RequestGoodsByAiActivity.onConfirmClick(activity, view);
                return;
            case 2:
                RequestGoodsByAiActivity.onSearchClick(activity, view);
                return;
            default:
                RequestGoodsByAiActivity.onBranchClick(activity, view);
                return;
        }
    }
}
