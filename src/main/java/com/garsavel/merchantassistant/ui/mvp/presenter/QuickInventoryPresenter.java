/*
 * Loads order sheets from the model, classifies each one by its approve flag, and hands the list
 * plus a per-status count map to the view; it also forwards sheet deletions. Both requests go
 * through a ProgressSubscriber and are bound with AutoDispose to a scope taken from the view's
 * activity. beanList and numMap are single instances reused on every load, so the view gets the
 * same objects refreshed in place.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.mvp.contract.QuickInventoryContract;
import com.uber.autodispose.AutoDispose;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import com.uber.autodispose.ScopeProvider;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickInventoryPresenter extends BasePresenter<QuickInventoryContract.Model, QuickInventoryContract.View> {
    /**
     * Cleared and refilled on each successful load rather than replaced, so anyone holding this
     * reference sees the newest sheets.
     */
    private final List<MasterBean> beanList=new ArrayList<>();
    private final Map<MasterBean.OrderStatus,Integer> numMap=new HashMap<>();

    /**
     * Scratch counters filled by classifyBean during one load and copied into numMap right after.
     */
    private int NotAudit=0;
    private int HasAudit=0;

    public QuickInventoryPresenter(QuickInventoryContract.Model model, QuickInventoryContract.View rootView) {
        super(model, rootView);
    }

    public void getOrderData(OrderMasterReq orderMasterReq) {
        Observable<List<MasterBean>> orderData = mModel.getOrderData(orderMasterReq);
        ScopeProvider holder = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        orderData.as(AutoDispose.autoDisposable(holder)).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<MasterBean>>() {
            @Override
            public void onNext(List<MasterBean> t) {

                numMap.clear();
                numMap.put(MasterBean.OrderStatus.QUANBU,t.size());
                // Reset before counting; without this a second load would add onto the totals of
                // the first.
                NotAudit=0;
                HasAudit=0;
                // fromIterable with no scheduler emits synchronously, so both counters are final
                // before the puts below. Example: flags "1","1","9","0",null give QUANBU 5,
                // YISHENHE 2, WEISHENHE 2; the "9" sheet lands in neither count.
                Observable.fromIterable(t).subscribe(this::classifyBean, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION);
                numMap.put(MasterBean.OrderStatus.YISHENHE,HasAudit);
                numMap.put(MasterBean.OrderStatus.WEISHENHE,NotAudit);
                beanList.clear();
                beanList.addAll(t);
                if (mRootView!=null)
                    mRootView.getData(beanList,numMap);
            }

            // Sets the order status from the approve flag ("9" invalid, "1" audited) and counts audited/unaudited sheets
            private void classifyBean(MasterBean bean) {
                if ("9".equals(bean.getApproveFlag())){
                    bean.setOrderStatus(MasterBean.OrderStatus.SHIXIAO);
                }else if ("1".equals(bean.getApproveFlag())){
                    bean.setOrderStatus(MasterBean.OrderStatus.YISHENHE);
                    HasAudit++;
                }else {
                    // Any flag other than "9" or "1", null included, falls here.
                    NotAudit++;
                    bean.setOrderStatus(MasterBean.OrderStatus.WEISHENHE);
                }

                bean.setTitle(bean.getBranchName());
            }

        }));
    }


    public void deleteSheet(String sheetNo) {
        Observable<HttpResult> observable = mModel.DeleteSheet(sheetNo);
        ScopeProvider holder = CommonUtils.getAutoDisposeScope(mRootView.getActivity());
        observable.as(AutoDispose.autoDisposable(holder)).subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult t) {
                mRootView.deleteSheetback();
            }
        }));
    }
}
