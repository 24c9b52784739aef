/*
 * Declares the view and model sides of an order detail screen that saves, audits and translates
 * one order. Each Model call returns an RxJava Observable whose item type matches a View callback:
 * the SaveRespBean from saveOrder suits saveOrderBack, and the HttpResult from auditOrder or
 * translateOrder suits saveAuditOrder or translateOrderBack.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ProcurementPlanDetailContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void getOrderDetai(List<DetailBean> list);

        void saveOrderBack(SaveRespBean bean);

        void saveAuditOrder(HttpResult result);

        void translateOrderBack(HttpResult result);
    }

    interface Model extends IModel {

        Observable<SaveRespBean> saveOrder(MasterReq temp);

        Observable<HttpResult> auditOrder(AuditOrderReq req);

        /**
         * Takes the same AuditOrderReq type as auditOrder, so one request object can be built for
         * either call.
         */
        Observable<HttpResult> translateOrder(AuditOrderReq req);
    }

}
