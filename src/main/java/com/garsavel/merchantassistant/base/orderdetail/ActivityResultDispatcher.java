/*
 * Adapts an ActivityResultCallback to one of two static result handlers on BaseOrderDetailAty. The
 * selector fixed at construction picks the handler, which receives the stored listener along with
 * the request code, result code and Intent as they arrived.
 */
package com.garsavel.merchantassistant.base.orderdetail;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class ActivityResultDispatcher implements ActivityResultCallback {
    public final int selector;
    public final BaseOrderDetailAty.OnActivityResultListener listener;

    public ActivityResultDispatcher(BaseOrderDetailAty.OnActivityResultListener listener, int selector) {
        this.selector = selector;
        this.listener = listener;
    }

    @Override // com.garsavel.merchantassistant.util.ActivityResultCallback
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Selector 0 routes to handleBranchResult; every other value, negative ones included,
        // falls to handleSettingResult.
        switch (this.selector) {
            case 0:
                BaseOrderDetailAty.handleBranchResult(this.listener, i, i2, intent);
                return;
            default:
                BaseOrderDetailAty.handleSettingResult(this.listener, i, i2, intent);
                return;
        }
    }
}
