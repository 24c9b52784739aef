/*
 * Presenter for a transfer-out detail screen that passes price, save and audit calls to the model
 * held by its base class and returns the model's Observables unchanged. watchPriceGrant also
 * checks the ERP version first. getSingleItemPrice wraps one item and one colorSize in
 * single-element lists, sends the same "DB" tag as getBranchPrice, and reduces the returned price
 * list to at most one emitted price.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel;

import java.util.Collections;
import java.util.List;

public class TransferOutDetailPresenter extends SimpleBasePresenter1<TransferOutDetailModel> {
    public TransferOutDetailPresenter(TransferOutDetailModel model) {
        super(model);
    }

    /**
     * 云饭  是否有查看价格权限的 权限
     * @return boolean
     */
    public boolean watchPriceGrant() {
        // Starts false, so when isYunFan is false the model is never asked and price viewing stays
        // denied.
        boolean code = false;
        if (ErpVersionType.isYunFan()) {
            code = mModel.watchPriceGrant();
        }
        return code;
    }

    public boolean getModifyPriceGrant(){return mModel.getModifyPriceGrant();}

    public io.reactivex.Observable<List<DetailBean>> getBranchPrice(String branchId,
                                                 List<DetailBean> reqList) {
        // The "DB" tag here must match the one in getSingleItemPrice so both lookups query prices
        // the same way.
        return mModel.getBranchPrice(branchId, reqList, "DB");
    }

    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterBean masterBean,
                                        List<DetailBean> detailBeans,
                                        String operate,
                                        double totAmt){
        return mModel.saveOrder(masterBean, detailBeans, operate, totAmt);
    }

    public io.reactivex.Observable<PurchasePriceResp> getSingleItemPrice(String branchId,
                                                      String itemNo,
                                                      String colorSize){
        // Example: itemNo "A1" and colorSize "M" become ["A1"] and ["M"]. If the model returns
        // [p1, p2], only p1 is emitted. An empty list completes with no item. Since each inner
        // source is just or empty, the unlimited concurrency in flatMap never queues anything.
        return mModel
                .fetchBranchPrices(branchId,
                        Collections.singletonList(itemNo),
                        Collections.singletonList(colorSize),
                        "DB")
                .flatMap(TransferOutDetailPresenter::firstPriceObservable, Integer.MAX_VALUE);
    }

    /**
     * Public and static so it can be passed as a method reference to flatMap.
     */
    public static io.reactivex.ObservableSource<PurchasePriceResp> firstPriceObservable(List<PurchasePriceResp> remotePriceList){
        return buildFirstPriceObservable(remotePriceList);
    }

    // Emits the first price, or nothing when the list is null or empty
    private static io.reactivex.ObservableSource<PurchasePriceResp> buildFirstPriceObservable(List<PurchasePriceResp> priceList) {
        if (priceList == null || priceList.isEmpty()) {
            return io.reactivex.Observable.empty();
        }
        return io.reactivex.Observable
                .just(priceList.get(0));
    }

    /**
     * Forwards checkState exactly as given and does not validate it.
     */
    public io.reactivex.Observable<HttpResult> auditOrder(String orderNo, String checkState){
        return mModel.auditOrder(orderNo, checkState);
    }
}
