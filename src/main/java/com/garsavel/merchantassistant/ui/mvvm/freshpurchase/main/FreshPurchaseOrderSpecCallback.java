/*
 * Binds a list position to the order fragment so one object can answer either a product spec
 * dialog or a supplier pick. Both methods forward the stored position and the chosen value to
 * fixed fragment handlers.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.request.GetProductSpecificationData;
import com.garsavel.merchantassistant.ui.dialog.MorePsSpecForRequestDialog;
import com.garsavel.merchantassistant.util.Callback;

public final class FreshPurchaseOrderSpecCallback implements MorePsSpecForRequestDialog.CallBack, Callback {
    public final FreshPurchaseOrderFragment fragment;
    /**
     * Fixed when the callback is built. If the list shifts before the dialog closes, the handler
     * still receives the old position.
     */
    public final int position;

    public FreshPurchaseOrderSpecCallback(FreshPurchaseOrderFragment freshPurchaseOrderFragment, int i) {
        this.fragment = freshPurchaseOrderFragment;
        this.position = i;
    }

    @Override
    public void callBack(Object object) {
        FreshPurchaseOrderFragment.lambda$null$5(this.fragment, this.position, (SupInfo)object);
    }

    @Override
    public void ok(GetProductSpecificationData getProductSpecificationData) {
        FreshPurchaseOrderFragment.lambda$null$0(this.fragment, this.position, getProductSpecificationData);
    }
}
