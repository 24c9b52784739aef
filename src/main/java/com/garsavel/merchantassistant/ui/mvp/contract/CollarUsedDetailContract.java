/*
 * Defines the model and view for one requisition order: the model saves from a MasterReq and
 * audits from an AuditOrderReq, both returning RxJava Observables.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import io.reactivex.Observable;

/**
 * 领用单据界面契约类
 */
public interface CollarUsedDetailContract {

    /**
     * Neither call takes a task id; the request object is the only argument, matching
     * BreakageDetailContract.
     */
    interface Model extends IModel {

        /**
         * 审核订单
         *
         * @param auditOrderReq
         * @return
         */
        Observable<HttpResult> auditOrder(AuditOrderReq auditOrderReq);

        /**
         * 保存订单
         *
         * @param param
         * @return
         */
        Observable<SaveRespBean> saveOrder(MasterReq param);


    }

    /**
     * No failure callbacks exist here; a save yields a SaveRespBean and an audit a plain
     * HttpResult.
     */
    interface View extends IView {

        @Override
        FragmentActivity getActivity();

        /**
         * 获取保存审核结果
         */
        void saveAuditOrder(HttpResult result);

        /**
         * 提交或暂存单据结果
         */
        void saveOrderBack(SaveRespBean result);


    }
}
