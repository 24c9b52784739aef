/*
 * Hands order queries and sheet deletion from the view to OrderListModel. getOrderData only
 * returns the model's Observable, so the caller subscribes to it and picks its threads.
 * deleteSheet subscribes itself, ties the request to the activity lifecycle and tells the view
 * when it succeeds.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.contract.OrderListView
import com.garsavel.merchantassistant.ui.mvp.model.OrderListModel
import app.util.bindToLifecycle
import io.reactivex.Observable

open class OrderListPresenter(model: OrderListModel, view: OrderListView) :
    BasePresenter<OrderListModel, OrderListView>(model, view) {
    fun getOrderData(
        port: String,
        orderMasterReq: OrderMasterReq
    ): Observable<List<MasterBean>> {
        return mModel.getOrderMaster(port, orderMasterReq)
    }

    fun deleteSheet(
        sheetNo: String,
        sheetType: String
    ) {
        // The !! on activity throws if the view has no activity. Binding to that activity's
        // lifecycle stops the callback from reaching a view that has gone away.
        mModel
            .DeleteSheet(sheetNo, sheetType)
            .bindToLifecycle(mRootView.activity!!)
            .subscribe(ProgressSubscriber(mRootView.activity, object : AbstractOnNextListener<HttpResult<*>>() {
                public override fun onNext(httpResult: HttpResult<*>) {
                    // The view is told only on success; the HttpResult content is not read.
                    mRootView.deleteSheetback()
                }
            }))
    }
}
