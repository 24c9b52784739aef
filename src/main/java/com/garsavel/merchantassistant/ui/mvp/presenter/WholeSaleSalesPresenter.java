/*
 * Loads wholesale sales orders through the model, tags each order with a display status and title,
 * counts orders per status, and pushes the list and counts to the view. It also deletes an order
 * and notifies the view when the delete emits a result. Both requests are bound to the activity's
 * AutoDispose scope and observed through a ProgressSubscriber. The counts live in numMap and the
 * latest list in beanList, and both objects are reused across loads.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.uber.autodispose.ScopeProvider;
import io.reactivex.Observable;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批发销售
 */
public class WholeSaleSalesPresenter extends BasePresenter<WholeSaleSalesContract.Model, WholeSaleSalesContract.View> {
    /**
     * Its contents are replaced on each successful load, and the same list instance is handed to
     * the view every time.
     */
    private final List<MasterBean> beanList = new ArrayList<>();
    /**
     * Per-status counts. Only QUANBU, WEISHENHE, YISHOUHUO and WEISHOUHUO are ever written, so
     * SHIXIAO never has an entry. The map is filled inside the map step, before onNext runs for
     * that emission.
     */
    private final Map<MasterBean.OrderStatus, Integer> numMap = new HashMap<>();

    public WholeSaleSalesPresenter(WholeSaleSalesContract.Model model, WholeSaleSalesContract.View rootView) {
        super(model, rootView);
    }

    public void getOrderData(OrderMasterReq req) {
        // True when there is no view or the refresh layout is in RefreshState.None. This value is
        // passed to ProgressSubscriber as its loading flag.
        boolean isLoading = mRootView == null || mRootView.getState() == RefreshState.None;
        // Slots are 0 for all orders, 1 for unapproved, 2 for received and 3 for not received. An
        // array is used because the map lambda cannot reassign a captured local but can change its
        // elements.
        int[] orderCountArr = {0, 0, 0, 0};

        Observable<List<MasterBean>> salesData = mModel.getSalesData(req);
        // 设置每个单据的状态并统计各状态数量
        io.reactivex.Observable<List<MasterBean>> orderObservable = salesData.map(orderObject -> {
                    List<MasterBean> orderList = orderObject;
                    orderCountArr[0] = orderList.size();
                    for (MasterBean bean : orderList) {
                        // Approve flag "9" marks the order SHIXIAO and adds to none of the three
                        // sub-counters, so it shows only in the total. For example, orders with
                        // flags 9, 1 received, 1 not received and 0 give QUANBU 4, YISHOUHUO 1,
                        // WEISHOUHUO 1 and WEISHENHE 1.
                        if ("9".equals(bean.getApproveFlag())) {
                            bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
                        } else if ("1".equals(bean.getApproveFlag())) {
                            if ("1".equals(bean.getReceiveStatus())) {
                                bean.setOrderStatus(MasterBean.OrderStatus.YISHOUHUO);
                                orderCountArr[2]++;
                            } else {
                                // Any receive status other than "1", null included, counts as not
                                // received.
                                bean.setOrderStatus(MasterBean.OrderStatus.WEISHOUHUO);
                                orderCountArr[3]++;
                            }
                        } else {
                            // Any approve flag other than "9" or "1", null included, is treated as
                            // unapproved.
                            bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
                            orderCountArr[1]++;
                        }
                        // The customer name becomes the title of every order, whatever its status.
                        bean.setTitle(bean.getCustName());
                    }
                    // The counts are written after the loop, so an empty list records 0 for all
                    // four keys instead of leaving the previous load's numbers.
                    numMap.put(MasterBean.OrderStatus.QUANBU, orderCountArr[0]);
                    numMap.put(MasterBean.OrderStatus.WEISHENHE, orderCountArr[1]);
                    numMap.put(MasterBean.OrderStatus.YISHOUHUO, orderCountArr[2]);
                    numMap.put(MasterBean.OrderStatus.WEISHOUHUO, orderCountArr[3]);
                    return orderList;
                });

        // Ties the subscription to the activity's lifecycle scope, so it is disposed with that
        // scope.
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        orderObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), isLoading, new AbstractOnNextListener<List<MasterBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The view may be gone when the error arrives. finishRefresh(false) ends
                        // the refresh as unsuccessful.
                        if (mRootView != null) {
                            mRootView.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onNext(List<MasterBean> list) {
                        // Clearing and then adding keeps beanList the same object across loads
                        // while replacing its contents.
                        beanList.clear();
                        beanList.addAll(list);
                        if (mRootView != null) {
                            // numMap already holds this emission's counts, because the map step
                            // runs before onNext for the same list.
                            mRootView.getData(beanList, numMap);
                            mRootView.finishRefresh();
                        }
                    }
                }));
    }

    /**
     * 删除单据
     */
    public void deleteSheet(String approveNo) {
        // Only onNext is overridden below, so failures of this request never reach
        // deleteSheetback.
        Observable<HttpResult> deleteObservable = mModel.DeleteSheet(approveNo);
        ScopeProvider scope = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        deleteObservable.as(com.uber.autodispose.AutoDispose.autoDisposable(scope))
                .subscribe(new ProgressSubscriber<HttpResult>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult>() {
                    @Override
                    public void onNext(HttpResult result) {
                        // Called for any emitted HttpResult. The result's contents are not
                        // inspected.
                        mRootView.deleteSheetback();
                    }
                }));

    }


}
