/*
 * Serves a SaleOrderDialog as three callback types at once. type chooses the branch inside onNext
 * and accept, while select always forwards the chosen unit. The two branches test different
 * values, so one instance can take the non-default path in one method and not in the other.
 */
package com.garsavel.merchantassistant.ui.dialog;

import com.garsavel.merchantassistant.bean.ItemStockInfoBean;
import com.garsavel.merchantassistant.db.bean.ItemUnit;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

public final class SaleOrderCallback implements io.reactivex.functions.Consumer, MorePackagDialog.CallBack, OnSuccessListener {
    public final int type;
    public final SaleOrderDialog dialog;

    public SaleOrderCallback(SaleOrderDialog saleOrderDialog, int i) {
        this.type = i;
        this.dialog = saleOrderDialog;
    }

    @Override
    public void onNext(Object obj) {
        // Only type 3 expects an ItemStockInfoBean; all other values expect a
        // GetDcBranchItemQtyResp.
        if (this.type != 3) {
            SaleOrderDialog.onDcStockLoaded(this.dialog, (GetDcBranchItemQtyResp) obj);
        } else {
            SaleOrderDialog.onItemStockLoaded(this.dialog, (ItemStockInfoBean) obj);
        }
    }

    @Override
    public void select(ItemUnit itemUnit) {
        SaleOrderDialog.onUnitSelected(this.dialog, itemUnit);
    }

    @Override
    public void accept(Object obj) {
        // Only type 0 uses addSubscription; every other value, including 3, uses the dialog's
        // addDispose.
        if (this.type != 0) {
            this.dialog.addDispose((io.reactivex.disposables.Disposable) obj);
        } else {
            SaleOrderDialog.addSubscription(this.dialog, (io.reactivex.disposables.Disposable) obj);
        }
    }
}
