/*
 * Lets one ActivityResultCallback type serve three different launches from the purchase list
 * screen. The action code given at construction picks which static activity handler receives the
 * request code, the result code and the returned Intent.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.content.Intent;

import com.garsavel.merchantassistant.util.ActivityResultCallback;

// Forwards an activity result to the activity handler selected by action.
public final class FreshPurchaseListActivityResultCallback implements ActivityResultCallback{

    public final int action;
    public final FreshPurchaseListActivity activity;

    public FreshPurchaseListActivityResultCallback(FreshPurchaseListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 0 and 1 have dedicated handlers, and any other value, such as 2 or -1, falls to
        // onActivityResultDefault; all three arguments are passed on unchanged.
        switch (action) {
            case 0:
                FreshPurchaseListActivity.onActivityResultAction0(activity, requestCode, resultCode, data);
                break;
            case 1:
                FreshPurchaseListActivity.onActivityResultAction1(activity, requestCode, resultCode, data);
                break;
            default:
                FreshPurchaseListActivity.onActivityResultDefault(activity, requestCode, resultCode, data);
                break;
        }
    }
}
