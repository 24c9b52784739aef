/*
 * Forwards a TextView click to either the confirm or the cancel handler of
 * CheckUnPurchaseActivity, picked by a code set at construction, and returns that handler's result
 * as the Function1 value.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.TextView;

public final class CheckUnPurchaseFunction implements kotlin.jvm.functions.Function1 {

    public final int type;

    public final CheckUnPurchaseActivity activity;

    public CheckUnPurchaseFunction(CheckUnPurchaseActivity checkUnPurchaseActivity, int i) {
        this.type = i;
        this.activity = checkUnPurchaseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return CheckUnPurchaseActivity.onConfirmClick(this.activity, (TextView) obj);
            // Any code other than 0 cancels, so only 0 leads to the confirm path.
            default:
                return CheckUnPurchaseActivity.onCancelClick(this.activity, (TextView) obj);
        }
    }
}
