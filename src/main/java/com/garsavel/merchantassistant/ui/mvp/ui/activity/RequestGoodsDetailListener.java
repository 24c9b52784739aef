/*
 * Collects every callback that RequestGoodsDetailActivity registers into one class. These come
 * from the base order screen, the list adapter, branch pickers, network subscribers, the
 * error-check helper and the popup menu, and each is forwarded to a static handler on the
 * activity. Only onChange, onNext and the two-argument result consult kind, and each treats
 * unlisted kinds as its own default. So kind 0 means the delivery branch in result, the general
 * branch change in onChange and plain item loading in onNext. Every other method ignores kind, so
 * any instance can serve them.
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
import com.garsavel.merchantassistant.net.response.GetLeagueBranchCreditResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

import androidx.activity.result.ActivityResult;
import io.reactivex.functions.Function;

public final class RequestGoodsDetailListener implements BaseOrderDetailAty.OnActivityResultListener, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener, BaseOrderDetailAty.SearchItemCall, IOrderEditView.AdapterConverter, BranchView.OnBranchChangeListener, OnSuccessListener, BaseOrderDetailAty.OnRemarkListener, Function, CheckErrorMsgHelper.CheckErrorCallback, Callback, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener {

    // Selects which handler this shared instance dispatches to
    public final int kind;
    /**
     * First argument to every handler except in the search-item forwarder, which puts it second.
     */
    public final RequestGoodsDetailActivity activity;

    public RequestGoodsDetailListener(RequestGoodsDetailActivity requestGoodsDetailActivity, int i) {
        this.kind = i;
        this.activity = requestGoodsDetailActivity;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Used as an RxJava map step that turns an untyped list into whatever convertItems
        // returns.
        return RequestGoodsDetailActivity.convertItems(this.activity, (List) obj);
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object obj) {
        // Every ActivityResult goes to the pick handler, whatever the kind.
        RequestGoodsDetailActivity.onPickResult(this.activity, (ActivityResult) obj);
    }

    @Override // com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper.CheckErrorCallback
    public final void callback(int i) {
        // The helper's int is forwarded unchanged.
        RequestGoodsDetailActivity.onPageChanged(this.activity, i);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnBackClickListener
    public final boolean onBack() {
        // The handler's boolean is returned unchanged to the base screen.
        return RequestGoodsDetailActivity.handleBack(this.activity);
    }

    @Override // com.garsavel.merchantassistant.ui.viewprovider.BranchView.OnBranchChangeListener
    public final void onChange(BranchInfo branchInfo) {
        // Kind 5 is the source branch and 7 the target branch. All others, 0 included, go to the
        // general branch handler.
        switch (this.kind) {
            case 5:
                RequestGoodsDetailActivity.onSourceBranchChanged(this.activity, branchInfo);
                break;
            case 7:
                RequestGoodsDetailActivity.onTargetBranchChanged(this.activity, branchInfo);
                break;
            default:
                RequestGoodsDetailActivity.onBranchChanged(this.activity, branchInfo);
                break;
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener
    public final void onClick(View view, String str) {
        // The popup's view and title string pass through unchanged.
        RequestGoodsDetailActivity.onPopupItemClick(this.activity, view, str);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.AdapterConverter
    public final void onConvert(BaseViewHolder baseViewHolder, Object obj) {
        // Called by the adapter for each row to bind it, so the item must be a DetailBean.
        RequestGoodsDetailActivity.convertItem(this.activity, baseViewHolder, (DetailBean) obj);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.OnItemClickListener
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The row is cast to DetailBean, while the adapter, view and position pass through.
        RequestGoodsDetailActivity.onItemChildClick(this.activity, adapter, view, (DetailBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object obj) {
        // Kind 6 expects a credit response and kind 10 a list of search items. Everything else is
        // a list of loaded items, so the payload must match the kind.
        switch (this.kind) {
            case 6:
                RequestGoodsDetailActivity.onCreditLoaded(this.activity, (GetLeagueBranchCreditResp) obj);
                break;
            case 10:
                RequestGoodsDetailActivity.onSearchItemsLoaded(this.activity, (List) obj);
                break;
            default:
                RequestGoodsDetailActivity.onItemsLoaded(this.activity, (List) obj);
                break;
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnActivityResultListener
    public final void result(int i, Object obj) {
        // Kind 0 goes to the delivery branch handler and any other kind to onBranchPicked. Either
        // way the object must be a BranchInfo.
        switch (this.kind) {
            case 0:
                RequestGoodsDetailActivity.onDeliveryBranchChanged(this.activity, i, (BranchInfo) obj);
                break;
            default:
                RequestGoodsDetailActivity.onBranchPicked(this.activity, i, (BranchInfo) obj);
                break;
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnRemarkListener
    public final void result(Object obj) {
        // The remark is cast to String.
        RequestGoodsDetailActivity.onMemoChanged(this.activity, (String) obj);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.SearchItemCall
    public final void result(List list, SearchItemFrom searchItemFrom) {
        // Argument order differs from the other forwarders: the search source comes first, then
        // the activity, then the list.
        RequestGoodsDetailActivity.applySearchItems(searchItemFrom, this.activity, list);
    }
}
