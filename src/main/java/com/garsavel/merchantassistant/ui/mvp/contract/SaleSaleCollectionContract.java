/*
 * Contract for a payment collection screen. getPayAmount takes an OrderDetaiReq and emits the
 * PayAmountRespBean that getPayAmountBack expects. getOtherPayWay emits the list of
 * GetPaymentListsPayBean that getOtherPayWayBack expects. The two queries are independent, so they
 * can run in either order.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.PayAmountRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface SaleSaleCollectionContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void getPayAmountBack(PayAmountRespBean bean);

        void getOtherPayWayBack(List<GetPaymentListsPayBean> list);
    }

    interface Model extends IModel {

        Observable<PayAmountRespBean> getPayAmount(OrderDetaiReq data);

        /**
         * Takes no request object, so the list it emits does not depend on the current order.
         */
        Observable<List<GetPaymentListsPayBean>> getOtherPayWay();
    }

}
