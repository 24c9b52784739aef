/*
 * Implements nine listener interfaces of the order-detail base screen, so a single class can
 * handle every callback of a delivery-return detail screen. Each method casts its arguments and
 * forwards them to a static handler on the DeliveryReturnDetailActivity it holds. Only onChange,
 * result(int, Object) and onNext read kind. Each of these picks among handlers for a branch
 * change, an activity result or a loaded list. The other six methods forward the same way for
 * every kind.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;

import java.util.List;

public final class DeliveryReturnDetailListener implements OnSuccessListener, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener, BaseOrderDetailAty.SearchItemCall, IOrderEditView.AdapterConverter, BaseOrderDetailAty.OnRemarkListener, BranchView.OnBranchChangeListener, BaseOrderDetailAty.OnActivityResultListener {
    /**
     * Values matched somewhere are 0, 7, 9, 10 and 11, and each method has a default branch for
     * the rest. The same kind can select different defaults in different methods: kind 10 in
     * onNext, for example, goes to onOrderDetailLoaded.
     */
    public final int kind;
    public final DeliveryReturnDetailActivity activity;

    public DeliveryReturnDetailListener(DeliveryReturnDetailActivity deliveryReturnDetailActivity, int i) {
        this.kind = i;
        this.activity = deliveryReturnDetailActivity;
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener
    public final void onClick(View view, String str) {
        DeliveryReturnDetailActivity.onPopupItemSelected(activity, view, str);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.SearchItemCall
    public final void result(List list, SearchItemFrom searchItemFrom) {
        DeliveryReturnDetailActivity.onSearchResult(activity, list, searchItemFrom);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.AdapterConverter
    public final void onConvert(BaseViewHolder baseViewHolder, Object obj) {
        // The row item is cast to DetailBean, so the adapter using this converter must hold
        // DetailBean items.
        DeliveryReturnDetailActivity.bindDetailItemView(activity, baseViewHolder, (DetailBean) obj);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnRemarkListener
    public final void result(Object obj) {
        DeliveryReturnDetailActivity.onRemarkChanged(activity, (String) obj);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.OnItemClickListener
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        DeliveryReturnDetailActivity.onDetailItemClick(activity, adapter, view, (DetailBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.ui.viewprovider.BranchView.OnBranchChangeListener
    public final void onChange(BranchInfo branchInfo) {
        // Only kind 7 treats the chosen branch as the delivery center. Every other kind, 0
        // included, treats it as a change of the branch database id.
        switch (kind) {
            case 7:
                DeliveryReturnDetailActivity.onDeliveryCenterChosen(activity, branchInfo);
                break;
            default:
                DeliveryReturnDetailActivity.onBranchIdDbChanged(activity, branchInfo);
                break;
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnActivityResultListener
    public final void result(int i, Object obj) {
        // Kinds 10 and 11 expect a BranchInfo payload. Every other kind expects a MasterBean, so a
        // caller built with the wrong kind fails with ClassCastException.
        switch (kind) {
            case 10:
                DeliveryReturnDetailActivity.onShopBranchChanged(activity, i, (BranchInfo) obj);
                break;
            case 11:
                DeliveryReturnDetailActivity.onDeliveryCenterBranchChanged(activity, i, (BranchInfo) obj);
                break;
            default:
                DeliveryReturnDetailActivity.onOriginalVoucherSelected(activity, i, (MasterBean) obj);
                break;
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnBackClickListener
    public final boolean onBack() {
        return DeliveryReturnDetailActivity.onBackPressed(activity);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object obj) {
        // Kind 0 routes the list to the original-voucher handler and kind 9 to the print handler.
        // Every other kind treats it as the order detail.
        switch (kind) {
            case 0:
                DeliveryReturnDetailActivity.onOriginalListLoaded(activity, (List) obj);
                break;
            case 9:
                DeliveryReturnDetailActivity.onPrintListLoaded(activity, (List) obj);
                break;
            default:
                DeliveryReturnDetailActivity.onOrderDetailLoaded(activity, (List) obj);
                break;
        }
    }
}
