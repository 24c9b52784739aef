/*
 * Loads and deletes wholesale return orders, and keeps the latest classified list and its
 * per-status counts in fields. WholeSaleReturnOrderListener does the classification and notifies
 * the view, reading and writing these fields through the static accessors below. Deleting only
 * reports success to the view.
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
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WholeSaleReturnPresenter extends BasePresenter<WholeSaleReturnContract.Model, WholeSaleReturnContract.View> {


    /**
     * Refilled in place on every load, so the view keeps the same list object.
     */
    private final List<MasterBean> beanList = new ArrayList<>();
    /**
     * Only the QUANBU, YISHENHE and WEISHENHE keys are ever written.
     */
    private final Map<MasterBean.OrderStatus, Integer> numMap = new HashMap<>();
    private int NotAudit = 0, HasAudit = 0;


    public WholeSaleReturnPresenter(WholeSaleReturnContract.Model model, WholeSaleReturnContract.View rootView) {
        super(model, rootView);
    }

    /**
     * These static accessors take the presenter as an argument and give the listener access to the
     * private fields, with no checks.
     */
    public static int getHasAudit(WholeSaleReturnPresenter presenter) {
        return presenter.HasAudit;
    }

    public static int getNotAudit(WholeSaleReturnPresenter presenter) {
        return presenter.NotAudit;
    }

    public static List<MasterBean> getBeanList(WholeSaleReturnPresenter presenter) {
        return presenter.beanList;
    }

    public static Map<MasterBean.OrderStatus, Integer> getNumMap(WholeSaleReturnPresenter presenter) {
        return presenter.numMap;
    }

    public static void setHasAudit(WholeSaleReturnPresenter presenter, int hasAudit) {
        presenter.HasAudit = hasAudit;
    }

    public static void setNotAudit(WholeSaleReturnPresenter presenter, int notAudit) {
        presenter.NotAudit = notAudit;
    }

    /**
     * Hands this presenter to a new listener, which does all the processing on success.
     */
    public void getOrderData(OrderMasterReq req) {
        Observable<List<MasterBean>> observable = mModel.getOrderData(req);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(),
                        new WholeSaleReturnOrderListener(this)));
    }

    public void deleteSheet(String kid) {
        Observable<HttpResult> observable = mModel.DeleteSheet(kid);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult>() {

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // Any successful result triggers deleteSheetback; the HttpResult itself is
                        // not inspected.
                        mRootView.deleteSheetback();
                    }
                }));

    }
}
