/*
 * One instance bundles six order-detail callbacks for the purchase return screen, each forwarding
 * to a static handler on the captured activity. Unlike the kind-based routers, no selector is
 * stored, so the interface method alone decides the handler. Item callbacks cast the item to
 * DetailBean and the remark result to String, and onBack returns the handler's answer.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

// Order detail listeners of PurchaseReturnDetailActivity, routed to the activity's handlers.
public final class PurchaseReturnListener implements IOrderEditView.OnItemDeleteListener, IOrderEditView.OnItemClickListener,
        BaseOrderDetailAty.OnRemarkListener, BaseOrderDetailAty.OnBackClickListener,
        OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, BaseOrderDetailAty.SearchItemCall {
    /**
     * The only state, shared by every callback and always passed as the handler's first argument.
     */
    public final PurchaseReturnDetailActivity activity;

    public PurchaseReturnListener(PurchaseReturnDetailActivity activity) {
        this.activity = activity;
    }

    // ── BaseOrderDetailAty.SearchItemCall ────────────────────────────────
    @Override
    public void result(List beans, SearchItemFrom from) {
        // The raw List and its source pass through unchecked, so the element type is left to the
        // handler.
        PurchaseReturnDetailActivity.handleSearchItems(activity, beans, from);
    }

    // ── IOrderEditView.OnItemDeleteListener ──────────────────────────────
    @Override
    public void onItemDelete(Object obj, int i) {
        // An item that is not a DetailBean fails the cast before the handler runs; the index is
        // forwarded as given.
        PurchaseReturnDetailActivity.handleItemDelete(activity, (DetailBean) obj, i);
    }

    // ── IOrderEditView.OnItemClickListener ───────────────────────────────
    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        PurchaseReturnDetailActivity.handleItemChildClick(activity, adapter, view, (DetailBean) obj, i);
    }

    // ── BaseOrderDetailAty.OnRemarkListener ──────────────────────────────
    @Override
    public void result(Object obj) {
        // This result overload takes the remark as a single Object cast to String; the other
        // overload takes a list plus its source.
        PurchaseReturnDetailActivity.handleRemarkResult(activity, (String) obj);
    }

    // ── BaseOrderDetailAty.OnBackClickListener ───────────────────────────
    @Override
    public boolean onBack() {
        // The handler's boolean is returned unchanged to the detail screen's back handling.
        return PurchaseReturnDetailActivity.handleBackClick(activity);
    }

    // ── OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener ───────
    @Override
    public void onClick(View view, String str) {
        // The clicked view and its title string are forwarded unchanged.
        PurchaseReturnDetailActivity.handlePopupTitleClick(activity, view, str);
    }
}
