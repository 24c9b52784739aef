/*
 * Activity-result callback for the sale screen. Mode 0 goes to handleActivityResult and any other
 * value to handleOtherActivityResult.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class SaleActivityResultListener implements ActivityResultCallback {
    public final SaleActivity activity;
    public final int mode;

    public SaleActivityResultListener(SaleActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Request code, result code and Intent are forwarded as received, including a null Intent.
        switch (mode) {
            case 0:
                SaleActivity.handleActivityResult(activity, i, i2, intent);
                break;
            default:
                SaleActivity.handleOtherActivityResult(activity, i, i2, intent);
                break;
        }
    }
}
