/*
 * Bundles every callback WholeSaleReturnDetailActivity registers with the order detail base
 * screen, its item list, its popup, the check-error helper and the business result source. Each
 * callback forwards its arguments, cast where needed, to one static activity handler. The
 * construction code affects only the check-error callback, so the other callbacks behave the same
 * whatever code an instance holds.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.db.bean.Operator;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

import java.util.List;

public final class WholeSaleReturnDetailListener implements BusinessActivity.OnBusinessResult, CheckErrorMsgHelper.CheckErrorCallback, BaseOrderDetailAty.OnRemarkListener, IOrderEditView.OnItemDeleteListener, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, BaseOrderDetailAty.SearchItemCall {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final WholeSaleReturnDetailActivity activity;

    public WholeSaleReturnDetailListener(WholeSaleReturnDetailActivity wholeSaleReturnDetailActivity, int i) {
        this.type = i;
        this.activity = wholeSaleReturnDetailActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.SearchItemCall
    public void result(List list, SearchItemFrom searchItemFrom) {
        // Found items and where the search started are forwarded together, so the activity can
        // treat searches from different starting points differently.
        WholeSaleReturnDetailActivity.handleSearchItems(this.activity, list, searchItemFrom);
    }

    @Override // com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper.CheckErrorCallback
    public void callback(int i) {
        // Code 1 sends the error value to handleSecondCheckError, and every other code, 0
        // included, sends it to handleCheckError. Two instances with different codes therefore let
        // two checks report to separate handlers.
        switch (this.type) {
            case 1:
                WholeSaleReturnDetailActivity.handleSecondCheckError(this.activity, i);
                return;
            default:
                WholeSaleReturnDetailActivity.handleCheckError(this.activity, i);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnBackClickListener
    public boolean onBack() {
        // Returns the handler's boolean unchanged, so the activity decides how the back press is
        // handled.
        return WholeSaleReturnDetailActivity.handleBack(this.activity);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener
    public void onClick(View view, String str) {
        WholeSaleReturnDetailActivity.handlePopupTitleClick(this.activity, view, str);
    }

    @Override
    public void result(Object obj) {
        // This result overload takes a single Object, so Java tells it apart from the two-argument
        // search result by arity. The value is cast to String, so a non-String result throws
        // ClassCastException.
        WholeSaleReturnDetailActivity.handleResult(this.activity, (String) obj);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.OnItemClickListener
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The row item is cast to DetailBean, and the adapter, view and position are forwarded so
        // the activity can find the row.
        WholeSaleReturnDetailActivity.handleItemChildClick(this.activity, adapter, view, (DetailBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.OnItemDeleteListener
    public void onItemDelete(Object obj, int i) {
        // The deleted item must be a DetailBean, and its position is passed on with it.
        WholeSaleReturnDetailActivity.handleItemDelete(this.activity, (DetailBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnRemarkListener
    public void onOperatorResult(Operator operator) {
        // The chosen Operator is forwarded unchanged, and a null value reaches the handler as
        // null.
        WholeSaleReturnDetailActivity.handleOperatorResult(this.activity, operator);
    }
}
