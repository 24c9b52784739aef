/*
 * Drives the wholesale return detail screen: loading the return's lines, loading the order it
 * refers back to, saving, auditing, and fetching wholesale prices for items. Most operations call
 * BaseOrderDetailPresenter with a named server operation, so this class mainly chooses those
 * names. Loading the return detail uses its own model call unless ErpVersionType.isYunFan() is
 * true.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import io.reactivex.Observable;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.BaseOrderDetailContract;
import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract;

import java.util.ArrayList;
import java.util.List;

public class WholeSaleReturnDetailPresenter extends BaseOrderDetailPresenter<WholeSaleReturnDetailContract.Model, WholeSaleReturnDetailContract.View> implements BaseOrderDetailContract.Presenter {

    public WholeSaleReturnDetailPresenter(WholeSaleReturnDetailContract.Model model, WholeSaleReturnDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void getOrderDetail(OrderDetaiReq orderDetaiReq) {
        // On YunFan the base-class path runs with the GetSalesReturnInfo operation, and the model
        // call below is skipped.
        if (ErpVersionType.isYunFan()) {
            getOrderDetail("GetSalesReturnInfo", orderDetaiReq);
            return;
        }

        Observable<List<DetailBean>> observable = mModel.getSalesReturnInfo(orderDetaiReq);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), new AbstractOnNextListener<List<DetailBean>>() {
                    @Override
                    public void onNext(List<DetailBean> detailBeans) {
                        mRootView.onGetOrderDetailSuccess(detailBeans);
                    }

                    // Failures are forwarded to onGetOrderDetailFail, so the view is told about
                    // both outcomes.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.onGetOrderDetailFail(e);
                    }
                }));
    }

    @Override
    public void getOriginalOrderDetail(OrderDetaiReq orderDetaiReq) {
        // Loads the referenced order through the base class using the GetSalesInfo operation.
        this.getOriginalOrderDetail("GetSalesInfo", orderDetaiReq);
    }

    @Override
    public void saveOrder(MasterReq masterReq) {
        super.saveOrder("InsertTicketReturn", masterReq);
    }

    @Override
    public void auditOrder(AuditOrderReq auditOrderReq) {
        // Without the audit grant for PI_FA_TUI_HUO nothing happens here: no request is sent and
        // no view callback is made.
        if (OperatorGrantHelper.checkAuditGrant(OrderKind.PI_FA_TUI_HUO)) {
            super.auditOrder("ApproveSalesReturn", auditOrderReq);
        }
    }

    /**
     * Builds two parallel lists in detailBeans order, so index i of ItemSubnos and ItemIds belongs
     * to the same line. An empty detailBeans still sends a request with empty lists. The result
     * goes straight to the caller's priceListener, and the presenter keeps none of it.
     */
    public void getWholesalePriceInfo(String custId, String OrgId, List<DetailBean> detailBeans, AbstractOnNextListener<List<WholesalePriceResponse>> priceListener) {
        List<String> ItemSubnos = new ArrayList<>(), ItemIds = new ArrayList<>();
        for (DetailBean detailBean : detailBeans) {
            ItemSubnos.add(detailBean.getItemSubno());
            ItemIds.add(detailBean.getItemId());
        }
        GetWholesalePriceReq getWholesalePriceReq = new GetWholesalePriceReq(custId, OrgId, ItemSubnos, ItemIds, "RI");

        Observable<List<WholesalePriceResponse>> observable = mModel.getWholesalePriceInfo(getWholesalePriceReq);
        observable.as(com.uber.autodispose.AutoDispose.autoDisposable(app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<>(mRootView.getActivity(), "获取批发价格中...", false, true, priceListener));

    }
}
