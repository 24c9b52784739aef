/*
 * Loads the purchase-return order list and sorts each order into a status by its approve flag. It
 * counts the orders per status and hands the list and the counts to the view. Deleting a sheet
 * calls the model and then tells the view.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import io.reactivex.Observable;
import app.util.CommonUtils;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnContract;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseReturnPresenter extends BasePresenter<PurchaseReturnContract.Model
        , PurchaseReturnContract.View> {
    /**
     * The same list instance is cleared and refilled on every load and passed to the view each
     * time. The view therefore holds a list that changes on the next load.
     */
    private final List<MasterBean> beanList = new ArrayList<>();
    /**
     * Holds the counts for QUANBU (all orders), YISHENHE and WEISHENHE. SHIXIAO orders are counted
     * only in QUANBU and have no entry of their own.
     */
    private final Map<OrderStatus, Integer> numMap = new HashMap<>();

    /**
     * Both counters are reset to zero at the start of each response.
     */
    private int HasAudit = 0;
    private int NotAudit = 0;

    public PurchaseReturnPresenter(PurchaseReturnContract.Model mModel, PurchaseReturnContract.View mRootView) {
        super(mModel, mRootView);
    }

    public void getOrderData(OrderMasterReq orderMasterReq) {
        Observable<List<MasterBean>> observable = mModel.getOrderData(orderMasterReq);
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<MasterBean>>() {
                    @Override
                    public void onNext(List<MasterBean> masterBeanList) {
                        // For example, approve flags ["1", "9", "0", null] give QUANBU 4, YISHENHE
                        // 1 and WEISHENHE 2. A null or any other flag falls through to WEISHENHE.
                        numMap.clear();
                        numMap.put(OrderStatus.QUANBU, masterBeanList.size());
                        HasAudit = 0;
                        NotAudit = 0;
                        for (MasterBean bean : masterBeanList) {
                            if ("9".equals(bean.getApproveFlag())) {
                                bean.setOrderStatus(OrderStatus.SHIXIAO);
                            } else if ("1".equals(bean.getApproveFlag())) {
                                bean.setOrderStatus(OrderStatus.YISHENHE);
                                HasAudit++;
                            } else {
                                NotAudit++;
                                bean.setOrderStatus(OrderStatus.WEISHENHE);
                            }
                            // The list title shows the supplier name.
                            bean.setTitle(bean.getSupName());
                        }
                        numMap.put(OrderStatus.YISHENHE, HasAudit);
                        numMap.put(OrderStatus.WEISHENHE, NotAudit);
                        beanList.clear();
                        beanList.addAll(masterBeanList);
                        // The view is checked for null because the reply arrives asynchronously.
                        if (mRootView != null) {
                            mRootView.getData(beanList, numMap);
                        }
                    }
                }));
    }

    /**
     * The view's deleteSheetback runs only when onNext fires.
     */
    public void deleteSheet(String sheetNo) {
        Observable<HttpResult> observable = mModel.DeleteSheet(sheetNo);
        observable.as(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), (HttpResult res) -> onDeleteResult(res)));
    }

    /**
     * The content of the HttpResult is not inspected.
     */
    private void onDeleteResult(HttpResult res) {
        mRootView.deleteSheetback();
    }

}
