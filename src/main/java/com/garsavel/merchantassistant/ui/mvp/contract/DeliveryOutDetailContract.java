/*
 * Declares the view and model roles for an outbound detail screen. The model offers two
 * asynchronous operations, each returned as an RxJava Observable for the caller to subscribe to:
 * saving a master with its detail lines, and auditing an order.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DeliveryOutDetailContract {

    interface View extends IView {
        @Override
        FragmentActivity  getActivity();
    }

    interface Model extends IModel{
        /**
         * Takes the master record, its detail lines, a shop name and a double named sumTemp, and
         * emits a SaveRespBean.
         */
        Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeans,String shopName,double sumTemp);
        /**
         * Takes only an order id and a remark, and emits the generic HttpResult.
         */
        Observable<HttpResult> auditOrder(String orderId,String remark);
    }
}
