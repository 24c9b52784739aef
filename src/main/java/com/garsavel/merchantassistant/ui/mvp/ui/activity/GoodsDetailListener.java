/*
 * Lets one object act as both a network success listener and a dialog confirm callback for
 * GoodsDetailActivity. It keeps no selector code, so each callback always reaches the same
 * handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.Callback;

import java.util.List;

public final class GoodsDetailListener implements OnSuccessListener, Callback {
    public final GoodsDetailActivity aty;

    public GoodsDetailListener(GoodsDetailActivity goodsDetailActivity) {
        this.aty = goodsDetailActivity;
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.Callback
    public void confirm(Object obj) {
        // The dialog result is cast to List, so a non-List value throws ClassCastException, while
        // null is passed through.
        GoodsDetailActivity.handleConfirm(this.aty, (List) obj);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public void onNext(Object obj) {
        // The network result must be a GetDcBranchItemQtyResp, or the cast fails before the
        // activity sees it.
        GoodsDetailActivity.handleBranchItemQty(this.aty, (GetDcBranchItemQtyResp) obj);
    }
}
