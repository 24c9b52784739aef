/*
 * Defines the model, view and presenter roles for order-detail screens that load, save and audit
 * orders. Model methods take a task id plus a request and return RxJava Observables, while the
 * matching presenter methods take only the request, so the task id is not supplied by the view.
 * Each presenter action has a success and a failure callback on View, and OriginalView adds the
 * pair for source-order details.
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

/**
 * 我的协调 采购入库订单  损溢订单详情 契约类
 */
public interface BaseOrderDetailContract {
    interface Model extends IModel {
        /**
         * 获取订单详情
         *
         * @param taskId
         * @param orderDetaiReq {@link com.garsavel.merchantassistant.net.request.OrderDetaiReq}
         * @return 订单明细
         */
        Observable<List<DetailBean>> getOrderDetail(String taskId, OrderDetaiReq orderDetaiReq);

        /**
         * 获取源单订单详情
         *
         * @param taskId
         * @param orderDetaiReq {@link com.garsavel.merchantassistant.net.request.OrderDetaiReq}
         * @return 订单明细
         */
        Observable<List<DetailBean>> getOriginalOrderDetail(String taskId, OrderDetaiReq orderDetaiReq);

        /**
         * 保存订单
         *
         * @param taskId
         * @param req    {@link com.garsavel.merchantassistant.net.request.MasterReq}
         * @return 保存结果
         */
        Observable<SaveRespBean> saveOrder(String taskId, MasterReq req);

        /**
         * 审核订单
         *
         * @param taskId
         * @param auditOrderReq {@link com.garsavel.merchantassistant.net.request.AuditOrderReq}
         * @return 保存审核结果
         */
        Observable<HttpResult> auditOrder(String taskId, AuditOrderReq auditOrderReq);

        /**
         * Unlike the other model methods this one is synchronous and returns a plain boolean;
         * Presenter declares a method with the same signature.
         */
        boolean printCondition();
    }

    /**
     * Callbacks come in success/failure pairs: detail loads deliver a list, saves a SaveRespBean,
     * audit success carries no payload, and every failure carries the Throwable.
     */
    interface View extends IView {
        @Override
        FragmentActivity getActivity();

        void onGetOrderDetailSuccess(List<DetailBean> details);

        void onGetOrderDetailFail(Throwable throwable);

        void onSaveOrderSuccess(SaveRespBean data);

        void onSaveOrderFail(Throwable throwable);

        void onAuditOrderSuccess();

        void onAuditOrderFail(Throwable throwable);

    }


    /**
     * Because it extends View, a screen implementing it must also handle every load, save and
     * audit callback; it adds only the source-order pair and repeats the getActivity override.
     */
    interface OriginalView extends BaseOrderDetailContract.View {

        @Override
        FragmentActivity getActivity();

        void onGetOriginalOrderDetailSuccess(List<DetailBean> details);

        void onGetOriginalOrderDetailFail(Throwable throwable);
    }

    /**
     * Extends neither IModel nor IView and declares no setter for a view or model, so how an
     * implementation gets them is up to that class.
     */
    interface Presenter {
        /**
         * 设备是否支持打印
         *
         * @return
         */
        boolean printCondition();

        /**
         * 获取订单明细
         */
        void getOrderDetail(OrderDetaiReq orderDetaiReq);

        /**
         * 获取源单订单明细
         */
        void getOriginalOrderDetail(OrderDetaiReq orderDetaiReq);

        /**
         * 提交或保存订单
         *
         * @param req {@link com.garsavel.merchantassistant.net.request.MasterReq}
         */
        void saveOrder(MasterReq req);

        /**
         * 审核订单
         *
         * @param auditOrderReq {@link com.garsavel.merchantassistant.net.request.AuditOrderReq}
         */
        void auditOrder(AuditOrderReq auditOrderReq);

        /**
         * 显示提示信息
         */
        void showToast(String text);
    }
}
