/*
 * Adapts ten callback interfaces of the price tag print detail screen onto static
 * PriceTagPrintDetailActivity handlers, including the RxJava Function and Consumer and the network
 * success listener. Most methods ignore which and always call one handler. Only apply and onNext
 * branch on it, so the value given at construction matters only when the instance is used as a
 * mapping function or a success listener.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.viewprovider.BranchView;

import java.util.List;

public final class PriceTagPrintDetailCallback implements BaseOrderDetailAty.OnRemarkListener, IOrderEditView.OnItemDeleteListener,
        IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener,
        OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, BranchView.OnBranchChangeListener,
        BaseOrderDetailAty.SearchItemCall, OnSuccessListener, io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    // Selects which handler this instance forwards to.
    public final int which;
    public final PriceTagPrintDetailActivity activity;

    public PriceTagPrintDetailCallback(PriceTagPrintDetailActivity priceTagPrintDetailActivity, int which) {
        this.which = which;
        this.activity = priceTagPrintDetailActivity;
    }

    @Override
    public void accept(Object obj) {
        // Casts the emitted value to Integer, so the source stream must emit Integer values.
        PriceTagPrintDetailActivity.onItemChanged(activity, (Integer) obj);
    }

    @Override
    public Object apply(Object obj) {
        // Only 9 applies the base price; every other value looks up and sets the quantity. Both
        // branches expect a DetailBean and return the handler's result as the mapped value.
        switch (which) {
            case 9:
                return PriceTagPrintDetailActivity.applyBasePrice(activity, (DetailBean) obj);
            default:
                return PriceTagPrintDetailActivity.findAndSetQty(activity, (DetailBean) obj);
        }
    }

    @Override
    public boolean onBack() {
        return PriceTagPrintDetailActivity.onBackAction(activity);
    }

    @Override
    public void onChange(BranchInfo branchInfo) {
        PriceTagPrintDetailActivity.onBranchSelected(activity, branchInfo);
    }

    @Override
    public void onClick(View view, String str) {
        PriceTagPrintDetailActivity.onPopupTitleClick(activity, view, str);
    }

    @Override
    public void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        PriceTagPrintDetailActivity.onItemClick(activity, adapter, view, (DetailBean) obj, i);
    }

    @Override
    public void onItemDelete(Object obj, int i) {
        // The delete callback is wired to onQtyChanged, so a delete event here reaches the
        // quantity-change handler with the item and its position.
        PriceTagPrintDetailActivity.onQtyChanged(activity, (DetailBean) obj, i);
    }

    @Override
    public void onNext(Object obj) {
        // Only 7 treats the result as a List of detail rows. Every other value treats it as an
        // HttpResult and passes it to onAuditSuccess.
        switch (which) {
            case 7:
                PriceTagPrintDetailActivity.onOrderDetailLoaded(activity, (List) obj);
                return;
            default:
                PriceTagPrintDetailActivity.onAuditSuccess(activity, (HttpResult) obj);
                return;
        }
    }

    @Override
    public void result(Object obj) {
        // The untyped result from the remark listener is cast to String.
        PriceTagPrintDetailActivity.onRemarkChanged(activity, (String) obj);
    }

    @Override
    public void result(List list, SearchItemFrom searchItemFrom) {
        PriceTagPrintDetailActivity.onItemsPicked(activity, list, searchItemFrom);
    }
}
