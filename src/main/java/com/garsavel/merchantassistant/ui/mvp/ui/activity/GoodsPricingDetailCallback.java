/*
 * Collects into one object the callbacks that GoodsPricingDetailActivity hands to dialogs, lists,
 * popups, network subscribers and the base order screen; there is no selector. Each interface
 * method forwards to its own static handler on the stored activity, casting loosely typed
 * arguments on the way. The instance holds no state except the activity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.util.Callback;

/**
 * Shared callback forwarder for {@link GoodsPricingDetailActivity}
 * dialog, list and navigation callbacks.
 */
public final class GoodsPricingDetailCallback
        implements IOrderEditView.OnItemClickListener, Callback, OnSuccessListener,
        DateDialog.CallBack, BaseOrderDetailAty.OnBackClickListener,
        BaseOrderDetailAty.OnRemarkListener, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener,
        io.reactivex.functions.Consumer, BaseOrderDetailAty.SearchItemCall {

    public final GoodsPricingDetailActivity activity;

    public GoodsPricingDetailCallback(GoodsPricingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object result) {
        // The generic result must be an ActivityResult, or this cast throws ClassCastException.
        GoodsPricingDetailActivity.onActivityResultReceived(activity, (androidx.activity.result.ActivityResult) result);
    }

    @Override
    public void accept(Object data) {
        // The Rx consumer path and the onNext success path below both expect a List, but they go
        // to different handlers: onItemsAccepted here and onItemsLoaded there.
        GoodsPricingDetailActivity.onItemsAccepted(activity, (java.util.List) data);
    }

    @Override
    public void onNext(Object data) {
        GoodsPricingDetailActivity.onItemsLoaded(activity, (java.util.List) data);
    }

    @Override
    public void onItemChildClick(androidx.recyclerview.widget.RecyclerView.Adapter adapter, View view, Object extra, int position) {
        // The list callback's extra object must be a DetailBean for this cast to succeed.
        GoodsPricingDetailActivity.onItemChildClick(activity, adapter, view, (DetailBean) extra, position);
    }

    @Override
    public boolean onBack() {
        // The activity's boolean is returned unchanged to whoever called onBack.
        return GoodsPricingDetailActivity.handleBack(activity);
    }

    @Override
    public void onClick(View v, String tag) {
        GoodsPricingDetailActivity.onPopupTitleClick(activity, v, tag);
    }

    @Override
    public void back(String text, String extra) {
        GoodsPricingDetailActivity.onRemarkBack(activity, text, extra);
    }

    /**
     * This overload serves the date dialog and casts its Object result to String. The overload
     * below, taking a list and a SearchItemFrom, serves the search-item callback.
     */
    @Override
    public void result(Object result) {
        GoodsPricingDetailActivity.onDateSelected(activity, (String) result);
    }

    @Override
    public void result(java.util.List list, SearchItemFrom from) {
        GoodsPricingDetailActivity.onSearchItemsResult(activity, list, from);
    }
}
