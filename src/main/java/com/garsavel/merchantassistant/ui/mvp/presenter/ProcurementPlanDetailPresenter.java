/*
 * Backs a procurement plan detail screen: it saves and audits plans behind CAIGOUJIHUA permission
 * checks, submits translateOrder behind the add permission for CAIGOUDINGDAN, and fetches YunFan
 * purchase prices for plan lines. Price fetching waits until subscription. For lines entered by
 * scanner or by hand, it first asks the change-supplier service, writes the default supplier into
 * the first line, and only then builds the price request from the updated lines. Other sources go
 * straight to the price request. Requests here use the "CA" tag.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.BasePresenter;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.db.helper.GrantUtils;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.GetChangeSupplierReq;
import com.garsavel.merchantassistant.net.request.GetPurchasePriceReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.net.service.YunFanServiceKt;
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener;
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanDetailContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public class ProcurementPlanDetailPresenter extends BasePresenter<ProcurementPlanDetailContract.Model, ProcurementPlanDetailContract.View> {

    public final boolean operGrant = GrantUtils.getInstance().checkOperGrant(3);

    public ProcurementPlanDetailPresenter(ProcurementPlanDetailContract.Model model, ProcurementPlanDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Takes the first supplier whose default flag is "1" and copies its id and name into the first
     * line only; later flagged entries are ignored. If no entry is flagged the line is unchanged.
     * A flagged entry with an empty line list throws IndexOutOfBoundsException.
     */
    private void applyDefaultSupplier(List<SupPriceBean> supPriceBeans, List<DetailBean> list) {
        for (SupPriceBean supPriceBean : supPriceBeans) {
            if (Objects.equals(supPriceBean.getDefaultSupFlag(), "1")) {
                list.get(0).setSupNo(supPriceBean.getSupId());
                list.get(0).setSupName(supPriceBean.getSupName());
                break;
            }
        }
    }

    /**
     * The save permission is checked only for updates; a refusal returns without calling the
     * listener.
     */
    public void saveOrder(MasterReq masterReq, boolean isUpdate, AbstractOnNextListener<SaveRespBean> listener) {
        if (isUpdate && !OperatorGrantHelper.checkSaveGrant(OrderKind.CAIGOUJIHUA)) {
            return;
        }
        mModel.saveOrder(masterReq).subscribe(new ProgressSubscriber<SaveRespBean>(mRootView.getActivity(), "", true, false, false, listener));
    }

    public void auditOrder(AuditOrderReq auditOrderReq, AbstractOnNextListener<HttpResult> listener) {
        if (!OperatorGrantHelper.checkAuditGrant(OrderKind.CAIGOUJIHUA)) {
            return;
        }
        // The audit permission is checked on every call; a refusal returns silently.
        mModel.auditOrder(auditOrderReq).subscribe(new ProgressSubscriber<HttpResult>(mRootView.getActivity(), true, false, listener));
    }


    /**
     * The supplier step and the price request run inside this one subscription, so the listener
     * gets only the final price list and the progress indicator covers both calls.
     */
    public void getYunfanPrice(List<DetailBean> list, String callerOrderNo, SearchItemFrom searchItemFrom, AbstractOnNextListener<List<PurchasePriceResp>> listener) {
        // The price request is built only when subscribed to.
        Callable<io.reactivex.ObservableSource<List<PurchasePriceResp>>> callable = () -> fetchYunfanPrice(searchItemFrom, list, callerOrderNo);
        io.reactivex.Observable.defer(callable).as(com.uber.autodispose.AutoDispose.autoDisposable(app.util.CommonUtils.getAutoDisposeScope(mRootView.getActivity())))
                .subscribe(new ProgressSubscriber<List<PurchasePriceResp>>(mRootView.getActivity(), "获取采购价格中...", false, true, listener));
    }

    /**
     * Only the Scanner and Manual sources trigger the default-supplier lookup; any other value,
     * including null, goes straight to the price request.
     */
    private io.reactivex.ObservableSource fetchYunfanPrice(SearchItemFrom searchItemFrom, List<DetailBean> list, String callerOrderNo) {
        if (SearchItemFrom.Scanner == searchItemFrom || SearchItemFrom.Manual == searchItemFrom) {
            // Take the default supplier first, then query its prices.
            io.reactivex.Observable<List<SupPriceBean>> changeSupplier = getChangeSupplier(list, callerOrderNo);
            // doOnNext runs before flatMap's mapper for the same emission, so the price request
            // reads the supplier number that applyDefaultSupplier just set. Integer.MAX_VALUE
            // removes the concurrency limit, so each supplier emission starts its price request
            // without waiting for earlier ones.
            return changeSupplier.doOnNext(supPriceBeans -> applyDefaultSupplier(supPriceBeans, list))
                    .flatMap(supPriceBeans -> createPurchasePriceObservable(list, callerOrderNo), Integer.MAX_VALUE);
        } else {
            return createPurchasePriceObservable(list, callerOrderNo);
        }
    }


    /**
     * Reads the lines when called, which in the Scanner/Manual path is after the default supplier
     * was applied. The three lists stay index-aligned with the lines; null fields are added as
     * they are.
     */
    private io.reactivex.Observable<List<PurchasePriceResp>> createPurchasePriceObservable(List<DetailBean> list, String callerOrderNo) {
        List<String> supNoList = new ArrayList<>();
        List<String> goodsNoList = new ArrayList<>();
        List<String> goodsSubnoList = new ArrayList<>();

        for (DetailBean detailBean : list) {
            supNoList.add(detailBean.getSupNo());
            goodsNoList.add(detailBean.getItemId());
            goodsSubnoList.add(detailBean.getItemSubno());
        }

        GetPurchasePriceReq info = new GetPurchasePriceReq(supNoList, callerOrderNo, goodsNoList, goodsSubnoList, "CA");
        return YunFanServiceKt.createYunFanService().getPurchasePriceInfo(info)
                .compose(RxNetUtils.ioMainMap());
    }

    /**
     * Queries suppliers for the first line's item only, so this path assumes the list holds the
     * single newly entered line; an empty list throws IndexOutOfBoundsException.
     */
    private io.reactivex.Observable<List<SupPriceBean>> getChangeSupplier(List<DetailBean> list, String callerOrderNo) {
        DetailBean detailBean = list.get(0);
        GetChangeSupplierReq getChangeSupplierReq = new GetChangeSupplierReq(detailBean.getItemSubno(),
                detailBean.getItemId(),
                callerOrderNo,
                "CA");
        return YunFanServiceKt.createYunFanService().getYunFanChangeSupplier(getChangeSupplierReq).compose(RxNetUtils.ioMainMap());
    }

    /**
     * Gated on the add permission for CAIGOUDINGDAN, the kind used by the order presenter, rather
     * than CAIGOUJIHUA. The server result is handed to the view's translateOrderBack.
     */
    public void translateOrder(AuditOrderReq auditOrderReq) {
        if (!GrantUtils.getInstance().checkOrderAdd(GrantUtils.mapFuncId(OrderKind.CAIGOUDINGDAN))) {
            return;
        }
        mModel.translateOrder(auditOrderReq)
                .subscribe(new ProgressSubscriber<HttpResult>(mRootView.getActivity(), "单据提交中...", true, new AbstractOnNextListener<HttpResult>() {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        mRootView.translateOrderBack(httpResult);
                    }
                }));
    }
}
