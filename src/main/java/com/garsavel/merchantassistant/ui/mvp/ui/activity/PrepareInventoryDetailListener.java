/*
 * Gathers the callbacks of PrepareInventoryDetailActivity in one type: the entry dialog's confirm,
 * back press, branch pick result, remark result, item search results, branch change, popup title
 * click, detail row child click and network success. Every method forwards to a static handler on
 * the activity, first casting generic values to their concrete types. Only onNext consults index,
 * so instances built with different indices differ only in how they read a success payload.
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
import com.garsavel.merchantassistant.ui.dialog.PrepareInventoryEntryDialog;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;

import java.util.List;

public final class PrepareInventoryDetailListener implements PrepareInventoryEntryDialog.CallBack, BaseOrderDetailAty.OnBackClickListener,
        BaseOrderDetailAty.OnActivityResultListener, OnSuccessListener, BaseOrderDetailAty.OnRemarkListener,
        OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, IOrderEditView.OnItemClickListener,
        BaseOrderDetailAty.SearchItemCall, BranchView.OnBranchChangeListener {
    public final PrepareInventoryDetailActivity activity; public final int index;
    public PrepareInventoryDetailListener(PrepareInventoryDetailActivity activity, int index) { this.activity = activity; this.index = index; }
    @Override public void btnOk(DetailBean value) { PrepareInventoryDetailActivity.onEntryConfirmed(activity, value); }
    /**
     * Returns handleBack's answer to the caller unchanged.
     */
    @Override public boolean onBack() { return PrepareInventoryDetailActivity.handleBack(activity); }
    /**
     * The two single-purpose result overloads come from different interfaces: this one carries a
     * request code and a BranchInfo, the next one a remark String.
     */
    @Override public void result(int request, Object value) { PrepareInventoryDetailActivity.onBranchResult(activity, request, (BranchInfo) value); }
    @Override public void result(Object value) { PrepareInventoryDetailActivity.onRemarkResult(activity, (String) value); }
    @Override public void result(List list, SearchItemFrom from) { PrepareInventoryDetailActivity.onSearchItems(activity, list, from); }
    @Override public void onChange(BranchInfo value) { PrepareInventoryDetailActivity.onBranchChanged(activity, value); }
    @Override public void onClick(View view, String value) { PrepareInventoryDetailActivity.onPopupTitleClick(activity, view, value); }
    @Override public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object value, int position) { PrepareInventoryDetailActivity.onDetailItemChildClick(activity, adapter, view, (DetailBean) value, position); }
    /**
     * Index 3 reads the payload as a List for onListLoaded; every other index reads it as a String
     * for onTextLoaded, and a payload of the other type throws ClassCastException.
     */
    @Override public void onNext(Object value) { switch (index) {
        case 3: PrepareInventoryDetailActivity.onListLoaded(activity, (List) value); break; default: PrepareInventoryDetailActivity.onTextLoaded(activity, (String) value); break; } }
}
