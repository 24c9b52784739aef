/*
 * Routes an activity result to one of two screens: an order fragment or a transfer request detail
 * activity. The constructor that builds the callback decides which screen it is. Each constructor
 * fixes kind and stores the screen and the request code it registered. onActivityResult forwards
 * that stored code, together with the incoming request code, result code and intent, to the
 * screen's static handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import android.content.Intent;

import com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailAty;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class FreshPurchaseActivityResultCallback2 implements ActivityResultCallback {
    /**
     * 0 selects the order fragment and 1 the transfer detail activity. Only the constructors set
     * it, so it always matches the runtime type of target.
     */
    public final int kind;
    public final Object target;
    public final int requestCode;

    public FreshPurchaseActivityResultCallback2(FreshPurchaseOrderFragment freshPurchaseOrderFragment, int n) {
        this.kind = 0;
        this.target = freshPurchaseOrderFragment;
        this.requestCode = n;
    }

    public FreshPurchaseActivityResultCallback2(TransferRequestDetailAty transferRequestDetailAty, int n) {
        this.kind = 1;
        this.requestCode = n;
        this.target = transferRequestDetailAty;
    }

    @Override
    public final void onActivityResult(int n, int n2, Intent intent) {
        // Any kind other than 0 takes the transfer branch. The two handlers take the stored code
        // and the target in opposite argument order.
        if (this.kind != 0) {
            int n3 = this.requestCode;
            TransferRequestDetailAty.onBranchSelected(n3, (TransferRequestDetailAty)this.target, n, n2, intent);
        } else {
            FreshPurchaseOrderFragment.lambda$null$22((FreshPurchaseOrderFragment)this.target, this.requestCode, n, n2, intent);
        }
    }
}
