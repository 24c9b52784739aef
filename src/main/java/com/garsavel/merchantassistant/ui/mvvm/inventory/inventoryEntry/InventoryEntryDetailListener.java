/*
 * Adapts eight callback interfaces of the entry detail screen to static handlers on one
 * InventoryEntryDetailActivity: popup titles, item search, the entry dialog, network success,
 * remarks, time picking, item child clicks and back presses. Only onNext and btnOk read action,
 * and every other callback forwards the same way whatever the action. Arguments typed as Object
 * are cast to the concrete type the handler needs, so a wrongly typed value fails with
 * ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.PreCheckDetailWhenStockTakingResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.InventoryEntryDialog;

import picker.TimeSelectBuilder;

import java.util.Date;
import java.util.List;

public final class InventoryEntryDetailListener implements OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, BaseOrderDetailAty.SearchItemCall, InventoryEntryDialog.CallBack, OnSuccessListener, BaseOrderDetailAty.OnRemarkListener, TimeSelectBuilder.OnTimeSelectListener, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener {
    public final InventoryEntryDetailActivity activity;
    public final int action;

    public InventoryEntryDetailListener(InventoryEntryDetailActivity inventoryEntryDetailActivity, int action) {
        this.action = action;
        this.activity = inventoryEntryDetailActivity;
    }

    @Override
    public final void onClick(View view, String title) {
        InventoryEntryDetailActivity.callHandlePopupItemClick(this.activity, view, title);
    }

    @Override
    public final void onNext(Object obj) {
        // Action 3 means the value is the item list; any other action treats it as a pre-check
        // response from the stock-taking lookup.
        switch (this.action) {
            case 3:
                InventoryEntryDetailActivity.callHandleListLoaded(this.activity, (List) obj);
                return;
            default:
                InventoryEntryDetailActivity.callHandlePreCheckLoaded(this.activity, (PreCheckDetailWhenStockTakingResp) obj);
                return;
        }
    }

    @Override
    public final void btnOk(DetailBean detailBean, String itemName, String itemSubno, String unitNo, double unitFactor, String qty, String retailPrice) {
        // Action 2 routes the dialog's values to the update handler, and any other action routes
        // them to the entry result handler, with all arguments passed unchanged.
        switch (this.action) {
            case 2:
                InventoryEntryDetailActivity.callUpdate(this.activity, detailBean, itemName, itemSubno, unitNo, unitFactor, qty, retailPrice);
                return;
            default:
                InventoryEntryDetailActivity.callHandleInventoryEntryResult(this.activity, detailBean, itemName, itemSubno, unitNo, unitFactor, qty, retailPrice);
                return;
        }
    }

    @Override
    public final void result(List list, SearchItemFrom searchItemFrom) {
        InventoryEntryDetailActivity.callBeforeAddItem(this.activity, list, searchItemFrom);
    }

    @Override
    public final void result(Object remark) {
        // The remark arrives as Object and must be a String or null; null passes the cast.
        InventoryEntryDetailActivity.callHandleMemoChanged(this.activity, (String) remark);
    }

    @Override
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object item, int position) {
        InventoryEntryDetailActivity.callHandleItemClick(this.activity, adapter, view, (DetailBean) item, position);
    }

    @Override
    public final boolean onBack() {
        // The handler's boolean is returned as it is, so the activity's handler alone decides the
        // result of the back callback.
        return InventoryEntryDetailActivity.callHandleBackPressed(this.activity);
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // Only the picked date is forwarded; the view that opened the picker is dropped.
        InventoryEntryDetailActivity.callHandleRecheckDatePicked(this.activity, date);
    }
}
