/*
 * Lets one ActivityResultCallback class handle two activity-result paths of
 * RequestGoodsDetailActivity. The request code, result code and data intent are forwarded intact
 * to the handler the selector picks.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

/**
 * {@link ActivityResultCallback} forwarder for {@link RequestGoodsDetailActivity}.
 */
public final class RequestGoodsResultCallback implements ActivityResultCallback {
    public final int kind;
    public final RequestGoodsDetailActivity activity;

    /**
     * @param kind 0 = add result, otherwise search result
     */
    public RequestGoodsResultCallback(RequestGoodsDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 0 selects the add handler; every other value, including negatives, goes to the
        // search handler.
        switch (kind) {
            case 0:
                RequestGoodsDetailActivity.onAddGoodsResult(activity, requestCode, resultCode, data);
                break;
            default:
                RequestGoodsDetailActivity.onSearchGoodsResult(activity, requestCode, resultCode, data);
                break;
        }
    }
}
