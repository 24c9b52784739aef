/*
 * Lets the goods-pricing detail screen register two separate activity-result handlers through the
 * same callback type. With kind 0 the first handler runs; any other kind runs the second. Request
 * code, result code and Intent are passed on unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class GoodsPricingResultCallback implements ActivityResultCallback {
    public final int kind;
    public final GoodsPricingDetailActivity activity;

    public GoodsPricingResultCallback(GoodsPricingDetailActivity goodsPricingDetailActivity, int i) {
        this.kind = i;
        this.activity = goodsPricingDetailActivity;
    }

    @Override
    public final void onActivityResult(int req, int res, Intent itt) {
        switch (kind) {
            case 0:
                GoodsPricingDetailActivity.handleActivityResult(activity, req, res, itt);
                break;
            default:
                GoodsPricingDetailActivity.handleSecondActivityResult(activity, req, res, itt);
                break;
        }
    }
}
