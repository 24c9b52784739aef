/*
 * Adapts MoveStoreHouseDetailActivity to seven listener interfaces of the order-detail screen,
 * forwarding each event to a static method on that activity. Mode matters only for the two branch
 * events, and they number their cases differently. onChange sends mode 0 to
 * onTransferInBranchPicked, while result(int, Object) sends mode 2 to onTransferInBranchSelected.
 * A mode of 2 therefore reaches the transfer-out handler in onChange but the transfer-in one in
 * result, so each instance should be registered only for the method its mode was chosen for.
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
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;

import java.util.List;

public final class MoveStoreHouseCallback implements BranchView.OnBranchChangeListener, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnActivityResultListener, BaseOrderDetailAty.OnRemarkListener, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, BaseOrderDetailAty.OnBackClickListener, BaseOrderDetailAty.SearchItemCall {
    /**
     * Read only by onChange and result(int, Object). The other methods forward the same way for
     * any value.
     */
    public final int mode;
    public final MoveStoreHouseDetailActivity host;

    public MoveStoreHouseCallback(MoveStoreHouseDetailActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public boolean onBack() {
        // The activity's boolean goes back unchanged to the base detail screen's back handling.
        return MoveStoreHouseDetailActivity.handleExitRequest(host);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object dataBean, int position) {
        MoveStoreHouseDetailActivity.openItemEditDialog(host, adapter, view, (DetailBean)dataBean, position);
    }

    @Override
    public void onClick(View v, String content) {
        MoveStoreHouseDetailActivity.onPopupMenuItem(host, v, content);
    }

    @Override
    public void result(Object response) {
        // The remark result arrives as an Object and must be a String, or the cast throws.
        MoveStoreHouseDetailActivity.onRemarkChanged(host, (String)response);
    }

    @Override
    public void onChange(BranchInfo data) {
        // Mode 0 goes to onTransferInBranchPicked; any other value, for example 1, goes to
        // onTransferOutBranchPicked.
        switch (mode) {
            case 0:
                MoveStoreHouseDetailActivity.onTransferInBranchPicked(host, data);
                return;
            default:
                MoveStoreHouseDetailActivity.onTransferOutBranchPicked(host, data);
        }
    }

    @Override
    public void result(int requestCode, Object response) {
        // Mode 2 goes to onTransferInBranchSelected and every other value to
        // onTransferOutSelected. In both cases response must be a BranchInfo.
        switch (mode) {
            case 2:
                MoveStoreHouseDetailActivity.onTransferInBranchSelected(host, requestCode, (BranchInfo)response);
                return;
            default:
                MoveStoreHouseDetailActivity.onTransferOutSelected(host, requestCode, (BranchInfo)response);
        }
    }

    @Override
    public void result(List beans, SearchItemFrom from) {
        MoveStoreHouseDetailActivity.onSearchItemsResult(host, beans, from);
    }

}
