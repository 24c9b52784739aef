/*
 * One object implements six callback interfaces for the transfer-in detail screen and has no
 * index, since each interface method maps to one static handler. Date choices, back presses,
 * search results, item child clicks, remark results and popup title clicks all go to the stored
 * activity's handlers.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;

import java.util.List;

public final class TransferInDetailCallbacks implements DateDialog.CallBack, BaseOrderDetailAty.OnBackClickListener,
        BaseOrderDetailAty.SearchItemCall, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnRemarkListener,
        OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener {
    public final TransferInDetailActivity activity;

    public TransferInDetailCallbacks(TransferInDetailActivity transferInDetailActivity) {
        this.activity = transferInDetailActivity;
    }

    @Override
    public void back(String first, String second) {
        // The two date strings reach the allocation handler in the order the dialog supplies them.
        TransferInDetailActivity.allocationDate(this.activity, first, second);
    }

    @Override
    public boolean onBack() {
        // The handler's boolean is returned unchanged, so the caller's back handling follows
        // whatever the activity decides.
        return TransferInDetailActivity.onBackClick(this.activity);
    }

    @Override
    public void result(List list, SearchItemFrom searchItemFrom) {
        // The searched item list and its source are forwarded unchanged to the bill list handler.
        TransferInDetailActivity.getBillList(this.activity, list, searchItemFrom);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The list item arrives as Object and is cast to DetailBean, so only detail beans may
        // reach this path.
        TransferInDetailActivity.onDetailItemChildClick(this.activity, adapter, view, (DetailBean) obj, i);
    }

    @Override
    public void result(Object obj) {
        // This one-argument result overload is separate from the search result above. Its value is
        // cast to String for the remark handler.
        TransferInDetailActivity.onRemarkResult(this.activity, (String) obj);
    }

    @Override
    public void onClick(View view, String str) {
        // The popup title click passes both the view and the string to the print-save handler.
        TransferInDetailActivity.savePrint(this.activity, view, str);
    }
}
