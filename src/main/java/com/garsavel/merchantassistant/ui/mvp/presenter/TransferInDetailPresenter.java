/*
 * Builds and forwards transfer-in order calls. Loading an order's detail, saving it and auditing
 * it all go through TransferInDetailModel and return Observables that this class never subscribes
 * to, so the caller decides threading and lifetime. A second model, TransferOutDetailModel, is
 * used only for the price-viewing permission check.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.TranInReq;
import com.garsavel.merchantassistant.net.request.TranInfoResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.mvp.model.TransferInDetailModel;
import com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel;

import java.util.List;

public class TransferInDetailPresenter extends SimpleBasePresenter1<TransferInDetailModel> {

    /**
     * The same object is given to the superclass constructor, and this field is what the methods
     * below call.
     */
    private final TransferInDetailModel mModel;
    private final TransferOutDetailModel transferOutDetailModel;

    public TransferInDetailPresenter(TransferInDetailModel model, TransferOutDetailModel transferOutDetailModel) {
        super(model);
        this.mModel = model;
        this.transferOutDetailModel = transferOutDetailModel;
    }

    public io.reactivex.Observable<TranInfoResp> getOrderDetail(String orderId) {
        TranInReq tranInReq = new TranInReq(orderId);
        // Wraps the order id in a TranInReq under a fixed procedure name, so the model receives
        // the complete request.
        CommonRequest<TranInReq> commonRequest =
                new CommonRequest<>("ma_pr_get_transferin_info", tranInReq);
        return mModel.getOrderDetail(commonRequest);
    }

    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeanList, String optType, double totalCost) {
        return mModel.saveOrder(masterBean, detailBeanList, optType, totalCost);
    }

    public io.reactivex.Observable<HttpResult> auditOrder(String orderId, String approveContent) {
        return mModel.auditOrder(orderId, approveContent);
    }

    public boolean watchPriceGrant() {
        // When ErpVersionType.isYunFan() is false, this returns false without asking the
        // out-detail model, so the permission counts as not granted.
        if (ErpVersionType.isYunFan()) {
            return transferOutDetailModel.watchPriceGrant();
        } else {
            return false;
        }
    }
}
