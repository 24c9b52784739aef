/*
 * Bundles the callbacks InventoryManagementDetailActivity registers with popups, text and branch
 * views, the memo dialog, the network layer, the item list, back handling and item search into one
 * class. Each callback hands its arguments to a matching static handler on the activity. The
 * construction code matters only for text changes, where it picks between two handlers. Every
 * other callback ignores the code, so instances built with any code behave the same for them.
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
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.TextMemoDialog;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.ui.viewprovider.TextViewProvicer;

import java.util.List;

public final class InventoryManagementDetailListener implements OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, TextViewProvicer.OnTextChangeListener, TextMemoDialog.CallBack, InventoryManagementDetailActivity.CheckedChangeListener, BranchView.OnBranchChangeListener, OnSuccessListener, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener, BaseOrderDetailAty.SearchItemCall {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final InventoryManagementDetailActivity activity;

    public InventoryManagementDetailListener(InventoryManagementDetailActivity inventoryManagementDetailActivity, int i) {
        this.type = i;
        this.activity = inventoryManagementDetailActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener
    public void onClick(View view, String str) {
        InventoryManagementDetailActivity.handlePopupTitleClick(this.activity, view, str);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnBackClickListener
    public boolean onBack() {
        // Returns the handler's boolean unchanged, so the activity alone decides what the base
        // order screen does on back.
        return InventoryManagementDetailActivity.handleBack(this.activity);
    }

    @Override // com.garsavel.merchantassistant.ui.viewprovider.TextViewProvicer.OnTextChangeListener
    public void onChange(String str) {
        // Code 1 routes text to handleSecondTextChange, and every other code, 0 included, goes to
        // handleTextChange. This is the only callback in the class that reads the code.
        switch (this.type) {
            case 1:
                InventoryManagementDetailActivity.handleSecondTextChange(this.activity, str);
                return;
            default:
                InventoryManagementDetailActivity.handleTextChange(this.activity, str);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.TextMemoDialog.CallBack
    public void btnOk(String str) {
        InventoryManagementDetailActivity.handleMemoConfirm(this.activity, str);
    }

    @Override // com.garsavel.merchantassistant.ui.mvp.ui.activity.InventoryManagementDetailActivity.CheckedChangeListener
    public void CheckedChange(String str) {
        InventoryManagementDetailActivity.handleCheckedChange(this.activity, str);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.SearchItemCall
    public void result(List list, SearchItemFrom searchItemFrom) {
        InventoryManagementDetailActivity.handleSearchItems(this.activity, list, searchItemFrom);
    }

    @Override // com.garsavel.merchantassistant.ui.viewprovider.BranchView.OnBranchChangeListener
    public void onChange(BranchInfo branchInfo) {
        InventoryManagementDetailActivity.handleBranchChange(this.activity, branchInfo);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public void onNext(Object list) {
        // The success value is cast to List before forwarding, so a response of another type
        // throws ClassCastException here.
        InventoryManagementDetailActivity.handleDetailList(this.activity, (List) list);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.OnItemClickListener
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The row item is cast to DetailBean, and the adapter, view and position pass through
        // unchanged.
        InventoryManagementDetailActivity.handleItemChildClick(this.activity, adapter, view, (DetailBean) obj, i);
    }
}
