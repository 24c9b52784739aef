/*
 * One object implements seven callback interfaces for the procurement-plan detail screen. Each
 * callback forwards to its own static handler in ProcurementPlanDetailActivity, so the branch
 * view, remark editor, plan dialog, popup menu, item list, back button and goods search all share
 * the same screen instance.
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
import com.garsavel.merchantassistant.ui.dialog.ProcurementPlanDialog;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;

import java.util.List;

public final class ProcurementPlanDetailListener implements BranchView.OnBranchChangeListener, BaseOrderDetailAty.OnRemarkListener, ProcurementPlanDialog.CallBack, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener, BaseOrderDetailAty.SearchItemCall {
    public final ProcurementPlanDetailActivity activity;

    public ProcurementPlanDetailListener(ProcurementPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(BranchInfo branchInfo) {
        ProcurementPlanDetailActivity.onBranchChanged(this.activity, branchInfo);
    }

    /**
     * The remark result arrives as Object and is cast to String, so a non-String result throws
     * ClassCastException.
     */
    @Override
    public void result(Object data) {
        ProcurementPlanDetailActivity.onRemarkChanged(this.activity, (String) data);
    }

    /**
     * The confirmed DetailBean from the plan dialog is added to the screen's list.
     */
    @Override
    public void btnOk(DetailBean detailBean) {
        ProcurementPlanDetailActivity.addBeanToList(this.activity, detailBean);
    }

    @Override
    public void onClick(View view, String title) {
        ProcurementPlanDetailActivity.onPopupItemClick(this.activity, view, title);
    }

    /**
     * List items are cast to DetailBean before the item handler sees them.
     */
    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object mix, int position) {
        ProcurementPlanDetailActivity.onItemClick(this.activity, adapter, view, (DetailBean) mix, position);
    }

    /**
     * Returns the screen's answer unchanged, so the value decides whether the base detail screen
     * treats the back press as handled.
     */
    @Override
    public boolean onBack() {
        return ProcurementPlanDetailActivity.onExitRequested(this.activity);

    }

    /**
     * This overload of result takes a list and its SearchItemFrom source and sends both to the
     * search handler.
     */
    @Override
    public void result(List list, SearchItemFrom searchItemFrom) {
        ProcurementPlanDetailActivity.handleSearchResult(this.activity, list, searchItemFrom);
    }
}
