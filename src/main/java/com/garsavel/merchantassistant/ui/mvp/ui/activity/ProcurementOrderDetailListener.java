/*
 * Listener for the procurement-order detail screen. It carries item clicks, back press, item
 * search results, supplier and branch changes, a generic callback, the add-item dialog, remark
 * edits and the title popup menu. Each method calls a static handler on
 * ProcurementOrderDetailActivity with the stored activity first. Only callBack reads mode, so one
 * instance can stand in for any of the other interfaces whatever mode it was built with.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.dialog.ProcurementOrderDialog;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.SupInfoView;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

public final class ProcurementOrderDetailListener implements IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener, BaseOrderDetailAty.SearchItemCall, SupInfoView.OnSupInfoChangeListener, BranchView.OnBranchChangeListener, Callback, ProcurementOrderDialog.CallBack, BaseOrderDetailAty.OnRemarkListener, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener {
    public final ProcurementOrderDetailActivity activity;
    /**
     * Read only in callBack: 5 means a MasterBean payload and any other value a String.
     */
    public final int mode;

    public ProcurementOrderDetailListener(ProcurementOrderDetailActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void btnOk(DetailBean detailBean) {
        // The DetailBean confirmed in the dialog is handed on to be added to the item list.
        ProcurementOrderDetailActivity.addItemToList(activity, detailBean);
    }

    @Override
    public void callBack(Object o) {
        // The payload types of the two branches differ, so an instance given the other mode's
        // payload throws ClassCastException.
        switch (mode) {
            case 5:
                ProcurementOrderDetailActivity.openStorageDetailWithMaster(activity, (MasterBean) o);
                break;
            default:
                ProcurementOrderDetailActivity.checkUnauditedStorage(activity, (String) o);
                break;
        }
    }

    @Override
    public boolean onBack() {
        // The handler's boolean goes back to BaseOrderDetailAty unchanged; its meaning is set by
        // that interface.
        return ProcurementOrderDetailActivity.onExitRequested(activity);
    }

    @Override
    public void onChange(BranchInfo branchInfo) {
        // One of two onChange overloads, resolved by parameter type: BranchInfo here, SupInfo
        // further down.
        ProcurementOrderDetailActivity.onBranchSelected(activity, branchInfo);
    }

    @Override
    public void onClick(View view, String str) {
        ProcurementOrderDetailActivity.onMoreMenuSelected(activity, view, str);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The generic item is cast to DetailBean, so the edit view must supply DetailBean items.
        ProcurementOrderDetailActivity.onItemClick(activity, adapter, view, (DetailBean) obj, i);
    }

    @Override
    public void result(Object o) {
        // The remark arrives as Object and is cast to String.
        ProcurementOrderDetailActivity.onRemarkChanged(activity, (String) o);
    }

    @Override
    public void onChange(SupInfo supInfo) {
        ProcurementOrderDetailActivity.applySupInfo(activity, supInfo);
    }

    @Override
    public void result(List list, SearchItemFrom searchItemFrom) {
        // The found list and its SearchItemFrom value are passed on unchanged.
        ProcurementOrderDetailActivity.onSearchItemsResult(activity, list, searchItemFrom);
    }
}
