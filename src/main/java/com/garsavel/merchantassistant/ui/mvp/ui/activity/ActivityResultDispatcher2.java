/*
 * Routes an activity result to one of three screen handlers, chosen by the index given at
 * construction. Each handler receives the request code, result code and intent unchanged, together
 * with two captured objects whose types depend on the index.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;
import com.garsavel.merchantassistant.util.Callback;

public final class ActivityResultDispatcher2 implements ActivityResultCallback {
    // Selects which handler the result is forwarded to.
    public final int index;
    public final Object first;
    public final Object second;

    public ActivityResultDispatcher2(int i, Object first, Object second) {
        this.index = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Index 2 and every other unmatched value go to the search handler. Its captured values
        // are a params object and a callback, not an activity.
        switch (this.index) {
            case 0:
                ItemBrandActivity.onAddBrandResult((ItemBrandActivity) this.first, (Intent) this.second, requestCode, resultCode, intent);
                return;
            case 1:
                ProcurementStorageDetailActivity.onUsbPrintResult((ProcurementStorageDetailActivity) this.first, (String) this.second, requestCode, resultCode, intent);
                return;
            default:
                SearchItemAty.onResult((SearchItemAty.Params) this.first, (Callback) this.second, requestCode, resultCode, intent);
                return;
        }
    }
}
