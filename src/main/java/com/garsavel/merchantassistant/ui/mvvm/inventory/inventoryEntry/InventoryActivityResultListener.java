/*
 * Bridges an activity result to one of two screens, chosen by action: action 0 passes only the
 * result code to the batch list, and any other value hands the request code, result code and
 * intent to the detail screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.content.Intent;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class InventoryActivityResultListener implements ActivityResultCallback {
    public final BaseActivity activity;
    public final int action;

    public InventoryActivityResultListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The activity is cast to the screen that the action names, so a mismatched pair throws
        // ClassCastException when the result arrives.
        switch (this.action) {
            case 0:
                // The batch list hands the detail screen's result code on as its own.
                ((InventoryBatchSelectActivity) this.activity).setResult(resultCode);
                return;
            default:
                InventoryEntryDetailActivity.callHandleSelectPrepareInventoryResult((InventoryEntryDetailActivity) this.activity, requestCode, resultCode, intent);
                return;
        }
    }
}
