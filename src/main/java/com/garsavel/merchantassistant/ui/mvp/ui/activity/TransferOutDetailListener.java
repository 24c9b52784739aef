/*
 * Connects the transfer-out detail screen's callback sources to static TransferOutDetailActivity
 * handlers through one class. The sources are activity results, detail row clicks, back presses,
 * goods search, branch pickers, network responses, remark edits, the date dialog, unit changes and
 * popup titles. Only result(int, Object), onChange and onNext consult the action code; the other
 * seven methods each forward to a single handler. Because the code is shared, a value chosen for
 * one callback has unrelated meaning in another. For example, code 4 picks the transfer-out branch
 * in onChange but falls to the MasterBean default in result(int, Object).
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.dialog.TransferOutDialog;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;

import java.util.List;

public final class TransferOutDetailListener implements BaseOrderDetailAty.OnActivityResultListener, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener, BaseOrderDetailAty.SearchItemCall, BranchView.OnBranchChangeListener, com.garsavel.merchantassistant.net.subscriber.OnSuccessListener, BaseOrderDetailAty.OnRemarkListener, DateDialog.CallBack, TransferOutDialog.OnUnitChangeListener, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener {
    public final TransferOutDetailActivity activity;
    /**
     * Codes 0 and 12 both treat the result data as a BranchInfo but reach different handlers.
     */
    public final int action;

    public TransferOutDetailListener(TransferOutDetailActivity transferOutDetailActivity, int i) {
        this.action = i;
        this.activity = transferOutDetailActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnActivityResultListener
    public final void result(int requestCode, Object data) {
        switch (this.action) {
            case 0:
                TransferOutDetailActivity.onTransferInBranchChanged(this.activity, requestCode, (BranchInfo) data);
                return;
            case 12:
                TransferOutDetailActivity.onTransferInBranchPicked(this.activity, requestCode, (BranchInfo) data);
                return;
            default:
                // Any code other than 0 or 12 casts the data to MasterBean, so a BranchInfo
                // delivered under another code throws ClassCastException.
                TransferOutDetailActivity.onOriginalOrderChosen(this.activity, requestCode, (MasterBean) data);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.OnItemClickListener
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object detailItem, int itemType) {
        DetailBean item = (DetailBean) detailItem;
        TransferOutDetailActivity.onDetailItemClick(this.activity, adapter, view, item, itemType);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnBackClickListener
    public final boolean onBack() {
        // The boolean comes straight from the activity; its meaning for the back press is set by
        // the OnBackClickListener contract, not here.
        return TransferOutDetailActivity.onExitRequested(this.activity);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.SearchItemCall
    public final void result(List searchBack, SearchItemFrom from) {
        TransferOutDetailActivity.onGoodsSearched(this.activity, searchBack, from);
    }

    @Override // com.garsavel.merchantassistant.ui.viewprovider.BranchView.OnBranchChangeListener
    public final void onChange(BranchInfo branchInfo) {
        switch (this.action) {
            case 4:
                // Code 4 selects the transfer-out side; every other code is taken as the
                // transfer-in side.
                TransferOutDetailActivity.onTransferOutBranchSelected(this.activity, branchInfo);
                return;
            default:
                TransferOutDetailActivity.onTransferInBranchSelected(this.activity, branchInfo);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object datas) {
        // All three branches cast the payload to List and differ only in handler, so a wrong code
        // passes the list to the wrong handler without any cast error.
        switch (this.action) {
            case 6:
                TransferOutDetailActivity.onTransferRequestLoaded(this.activity, (List) datas);
                return;
            case 9:
                TransferOutDetailActivity.onTransferOutLoaded(this.activity, (List) datas);
                return;
            default:
                TransferOutDetailActivity.onRequestInfoLoaded(this.activity, (List) datas);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnRemarkListener
    public final void result(Object result) {
        // The remark payload is cast to String; a null passes the cast unchanged.
        TransferOutDetailActivity.onRemarkChanged(this.activity, (String) result);
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.DateDialog.CallBack
    public final void back(String startDate, String endDate) {
        TransferOutDetailActivity.onAllocateDateChanged(this.activity, startDate, endDate);
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.TransferOutDialog.OnUnitChangeListener
    public final void onUnitChanged(String code, String unit, TransferOutDialog.PriceUpdateCallback result) {
        // The PriceUpdateCallback is handed on untouched, so the activity, not this listener,
        // reports the looked-up price back to the dialog.
        TransferOutDetailActivity.fetchSinglePrice(this.activity, code, unit, result);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener
    public final void onClick(View view, String title) {
        TransferOutDetailActivity.onPopupMenuSelected(this.activity, view, title);
    }
}
