/*
 * Declares the view and model roles for a return-in detail screen. It mirrors the outbound detail
 * contract: the model saves a master together with its detail lines and audits an order by id, and
 * each result arrives through an RxJava Observable.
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

public interface DeliveryReturnInDetailContract {

    interface View extends IView {
        @Override
        FragmentActivity  getActivity();
    }

    interface Model extends IModel{

        /**
         * The caller supplies the master, its detail lines, a shop name and the double sumTemp;
         * the emitted SaveRespBean carries the outcome.
         */
        Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> detailBeans,String shopName,double sumTemp);
        /**
         * An audit needs only the order id and a remark.
         */
        Observable<HttpResult> auditOrder(String orderId,String remark);
    }
}
