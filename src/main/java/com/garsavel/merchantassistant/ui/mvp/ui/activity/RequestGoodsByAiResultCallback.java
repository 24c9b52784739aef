/*
 * Receives activity results for RequestGoodsByAiActivity and routes them by action code, either to
 * a handler on RequestGoodsByAiActivity$toAIRequestGoods$1$1 or to the activity's own
 * branch-result handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class RequestGoodsByAiResultCallback implements ActivityResultCallback {
    public final RequestGoodsByAiActivity activity;
    public final int action;

    public RequestGoodsByAiResultCallback(RequestGoodsByAiActivity requestGoodsByAiActivity, int i) {
        this.action = i;
        this.activity = requestGoodsByAiActivity;
    }

    @Override // com.garsavel.merchantassistant.util.ActivityResultCallback
    public final void onActivityResult(int resultCode, int resultCode2, Intent data) {
        switch (this.action) {
            case 0:
                // Both integer arguments and the Intent are forwarded in the order received, so
                // each handler sees exactly what the ActivityResultCallback caller supplied.
                RequestGoodsByAiActivity$toAIRequestGoods$1$1.handleActivityResult(this.activity, resultCode, resultCode2, data);
                return;
            default:
                RequestGoodsByAiActivity.onBranchResult(this.activity, resultCode, resultCode2, data);
                return;
        }
    }
}
