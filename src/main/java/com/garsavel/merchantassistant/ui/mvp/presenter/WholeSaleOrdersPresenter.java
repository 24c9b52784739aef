/*
 * Loads wholesale orders through the model, gives each order a display status while counting audit
 * and delivery states, and hands the result to the view. The view gets the classified list and a
 * status-to-count map; the presenter can also delete an order and tell the view when that
 * succeeds. The list and the counters live in fields that processOrders overwrites on every load.
 * The view receives those fields rather than the emitted list, so processOrders must finish before
 * onNext, which the map operator ensures.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import io.reactivex.Observable;
import app.util.CommonUtils;
import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WholeSaleOrdersPresenter extends BasePresenter<WholeSaleOrdersContract.Model, WholeSaleOrdersContract.View> {

    /**
     * Holds the latest classified orders; processOrders clears and refills it, and the view gets
     * it by reference.
     */
    private final List<MasterBean> beanList = new ArrayList<>();
    /**
     * Only the QUANBU, WEISHENHE, WEIFAHUO and YIFAHUO keys are ever written, so SHIXIAO and
     * BUFENFAHUO never get an entry.
     */
    private final Map<MasterBean.OrderStatus, Integer> numMap = new HashMap<>();
    /**
     * Counters are reset at the start of each processOrders call; NotDeliver counts both partly
     * delivered and undelivered orders.
     */
    private int NotAudit = 0, NotDeliver = 0, HasDeliver = 0;


    public WholeSaleOrdersPresenter(WholeSaleOrdersContract.Model model, WholeSaleOrdersContract.View rootView) {
        super(model, rootView);
    }

    public void getOrderData(OrderMasterReq req) {
        Observable<List<MasterBean>> orderData = mModel.getOrderData(req);
        // the loaded orders pass through processOrders before reaching the subscriber
        io.reactivex.Observable<List<MasterBean>> observable = orderData.map(list -> processOrders(list));

        // subscription is bound to the activity's lifecycle
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<MasterBean>>() {
                    @Override
                    public void onNext(List<MasterBean> beanList) {
                        // The emitted list is ignored in favour of the field that processOrders
                        // filled, and the view is skipped if it is already null.
                        if (mRootView != null)
                            mRootView.getData(WholeSaleOrdersPresenter.this.beanList, numMap);
                    }
                }));
    }

    /**
     * Branch order sets priority: approveFlag "9", then approveFlag "0", then partStatus "1", then
     * status "0" or "1". A bean matching none keeps its old status and adds to no counter, but it
     * still counts toward QUANBU. Example: approveFlags "9", "0", "1" with partStatus "1", and "1"
     * with status "1" give QUANBU 4, WEISHENHE 1, WEIFAHUO 1 and YIFAHUO 1. An empty list gives 0
     * for all four keys.
     */
    private List<MasterBean> processOrders(List<MasterBean> beanList) {
        numMap.clear();
        numMap.put(MasterBean.OrderStatus.QUANBU, beanList.size());
        NotAudit = 0;
        NotDeliver = 0;
        HasDeliver = 0;

        for (MasterBean bean : beanList) {
            // PARTIAL_DELIVERY and COMPLETED share the value "1" but are tested against different
            // fields, partStatus and status.
            final String PARTIAL_DELIVERY = "1";
            final String UNCOMPLETED = "0";
            final String COMPLETED = "1";

            if (("9").equals(bean.getApproveFlag())) {
                bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
            } else if (UNCOMPLETED.equals(bean.getApproveFlag())) {
                ++NotAudit;
                bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
            } else if (PARTIAL_DELIVERY.equals(bean.getPartStatus())) {
                ++NotDeliver;
                bean.setOrderStatus(MasterBean.OrderStatus.BUFENFAHUO);
            } else if (UNCOMPLETED.equals(bean.getStatus())) {
                ++NotDeliver;
                bean.setOrderStatus(MasterBean.OrderStatus.WEIFAHUO);
            } else if (COMPLETED.equals(bean.getStatus())) {
                ++HasDeliver;
                bean.setOrderStatus(MasterBean.OrderStatus.YIFAHUO);
            }
            bean.setTitle(bean.getCustName());
        }
        numMap.put(MasterBean.OrderStatus.WEISHENHE, NotAudit);
        // WEIFAHUO receives NotDeliver, so its count also covers partly delivered orders.
        numMap.put(MasterBean.OrderStatus.WEIFAHUO, NotDeliver);
        numMap.put(MasterBean.OrderStatus.YIFAHUO, HasDeliver);
        // Copies into the field instead of keeping the argument, so the view keeps the same list
        // object across reloads.
        this.beanList.clear();
        this.beanList.addAll(beanList);
        return beanList;
    }

    public void deleteSheet(String kid) {
        Observable<HttpResult> observable = mModel.DeleteSheet(kid);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult>() {

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // Any successful result triggers the callback; the HttpResult itself is
                        // not inspected.
                        mRootView.deleteSheetback();
                    }
                }));

    }
}
