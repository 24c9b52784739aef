/*
 * Routes activity results to one of two static FreshPurchaseActivity handlers, picked by an index
 * set at construction, and passes the request code, result code and intent through unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class FreshPurchaseActivityResultCallback implements ActivityResultCallback {
    public final int caseIndex;
    public final FreshPurchaseActivity activity;
    public FreshPurchaseActivityResultCallback(FreshPurchaseActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (caseIndex) {
            case 0: FreshPurchaseActivity.onSelectResult(activity, requestCode, resultCode, data); break;
            // Every index other than 0 reaches the scan-result handler, so only 0 selects
            // onSelectResult.
            default: FreshPurchaseActivity.onScanResult(activity, requestCode, resultCode, data);
        }
    }
}
