/*
 * Contract for a return order detail screen that loads the current lines and the lines of the
 * original order, saves the order and audits it. Each Observable-returning Model method emits the
 * type taken by the matching View callback. For example, a List of DetailBean from
 * getOriginalOrderDetai fits getOriginalOrderDetai on the View, and the HttpResult from auditOrder
 * fits saveAuditOrder.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PurchaseReturnDetailContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void getOrderDetai(List<DetailBean> list);

        /**
         * Has the same signature as getOrderDetai, so the two lists can be told apart only by
         * which callback receives them.
         */
        void getOriginalOrderDetai(List<DetailBean> list);

        void saveOrderBack(SaveRespBean bean);

        void saveAuditOrder(HttpResult result);
    }

    interface Model extends IModel {

        /**
         * Returns a plain boolean synchronously, unlike the other Model calls here, which return
         * Observable.
         */
        boolean printCondition();

        Observable<List<DetailBean>> getOrderDetai(OrderDetaiReq req);

        /**
         * Takes the same OrderDetaiReq type as getOrderDetai and emits the same element type, so
         * the caller decides whether the result counts as current or original lines.
         */
        Observable<List<DetailBean>> getOriginalOrderDetai(OrderDetaiReq req);

        Observable<SaveRespBean> saveOrder(MasterReq temp);

        Observable<HttpResult> auditOrder(AuditOrderReq req);
    }

}
