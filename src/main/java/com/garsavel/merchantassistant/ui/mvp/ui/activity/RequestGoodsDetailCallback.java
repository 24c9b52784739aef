/*
 * Prompt dialog callback for the detail screen. OK saves and then finishes with result 100 so the
 * list reloads; cancel finishes with no save and no result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.dialog.PromptDialog;

public class RequestGoodsDetailCallback implements PromptDialog.CallBack {

    private final RequestGoodsDetailActivity activity;

    public RequestGoodsDetailCallback(RequestGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void btnOk() {
        // The finish runs only through save's completion callback, so it waits for the save to
        // complete.
        activity.save(() -> doFinishWithResult());
    }

    @Override
    public void btnCancel() {
        activity.finish();
    }

    private void doFinishWithResult() {
        activity.setResult(100);
        activity.finish();
    }
}
