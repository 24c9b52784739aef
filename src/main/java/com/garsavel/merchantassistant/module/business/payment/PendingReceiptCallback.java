/*
 * Success listener for the pending-receipt list request. It captures the presenter, request, tab,
 * activity and a kind value when the request is made. On each result it passes the first four,
 * together with the list, to the static ProcurementStoragePresenter.dispatchPendingReceiptData, so
 * the presenter sees which query produced the result.
 */
package com.garsavel.merchantassistant.module.business.payment;

import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.mvp.presenter.ProcurementStoragePresenter;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ProcurementStorageActivity;

import java.util.List;

/**
 * 待收货列表回调：把结果连同查询条件交回 ProcurementStoragePresenter
 */
public final class PendingReceiptCallback implements OnSuccessListener {
    public final ProcurementStoragePresenter presenter;
    public final OrderMasterReq req;
    public final Tab tab;
    public final ProcurementStorageActivity activity;
    public final int kind;

    public PendingReceiptCallback(ProcurementStoragePresenter presenter, OrderMasterReq req, Tab tab,
                                  ProcurementStorageActivity activity, int kind) {
        this.presenter = presenter;
        this.req = req;
        this.tab = tab;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNext(Object response) {
        // The response is cast to a raw List; a response that is not a list throws
        // ClassCastException, while null is passed on unchanged.
        ProcurementStoragePresenter.dispatchPendingReceiptData(presenter, req, tab, activity, (List) response);
    }
}
