/*
 * Wraps the price tag print detail model's calls in RxJava observables, and puts the save and
 * audit calls behind operator grant checks for OrderKind.JIAQIANDAYIN. Each checked call starts
 * from Observable.just of the request, runs it through a filter predicate, and only then flatMaps
 * into the model call. When the check fails, the observable completes without emitting and the
 * model is never called. Loading the detail goes straight to the model with no check.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.ui.mvp.model.PriceTagPrintDetailModel;

import java.util.List;

public class PriceTagPrintDetailPresenter extends SimpleBasePresenter1<PriceTagPrintDetailModel> {
    public PriceTagPrintDetailPresenter( PriceTagPrintDetailModel model) {
        super(model);
    }

    //校验审核权限后提交审核
    public io.reactivex.Observable<HttpResult<Object>> auditOrder(AuditOrderReq auditOrderReq){
        // The predicate ignores its argument, because filterAuditOrder checks only the operator's
        // audit grant and not the request contents.
        io.reactivex.functions.Predicate auditGrant = given -> filterAuditOrder((AuditOrderReq) given);
        // Since just emits one item, the concurrency limit never matters, and the stream carries
        // whatever auditOrderModel's source emits.
        return io.reactivex.Observable.just(auditOrderReq).filter(auditGrant)
                .flatMap(given -> auditOrderModel((AuditOrderReq) given), Integer.MAX_VALUE);
    }

    public io.reactivex.Observable<List<DetailBean>> getOrderDetail(OrderDetaiReq orderDetaiReq){
        return mModel.getOrderDetai(orderDetaiReq);
    }

    //isNew为true时需校验保存权限
    public io.reactivex.Observable<SaveRespBean> saveOrder(MasterReq masterReq,boolean isNew){
        io.reactivex.functions.Predicate saveGrant = given -> {
            // When isNew is false, the request always passes and reaches saveOrderModel without
            // any grant lookup.
            if(!isNew){
                return true;
            }
            return OperatorGrantHelper.checkSaveGrant(OrderKind.JIAQIANDAYIN);
        };
        return io.reactivex.Observable.just(masterReq).filter(saveGrant)
                .flatMap(given -> saveOrderModel((MasterReq) given), Integer.MAX_VALUE);
    }

    static boolean filterAuditOrder(AuditOrderReq auditOrderReq) {
        return OperatorGrantHelper.checkAuditGrant(OrderKind.JIAQIANDAYIN);
    }

    private io.reactivex.ObservableSource auditOrderModel(AuditOrderReq auditOrderReq){
        return mModel.auditOrder(auditOrderReq);
    }
    private io.reactivex.ObservableSource saveOrderModel(MasterReq masterReq){
        return mModel.saveOrder(masterReq);
    }
}
