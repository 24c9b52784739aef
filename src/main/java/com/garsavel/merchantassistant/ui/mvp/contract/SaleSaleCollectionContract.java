package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.GetPaymentListsPayBean;
import com.garsavel.merchantassistant.net.response.PayAmountRespBean;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.Observable2;

/**
 * Collection screen. getPayAmount feeds getPayAmountBack, and getOtherPayWay feeds
 * getOtherPayWayBack.
 */
public interface SaleSaleCollectionContract {

    interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        void getPayAmountBack(PayAmountRespBean bean);

        void getOtherPayWayBack(List<GetPaymentListsPayBean> list);
    }

    interface Model extends ActivityLazyInitializer {

        Observable2<PayAmountRespBean> getPayAmount(OrderDetaiReq data);

        /**
         * Takes no request, unlike getPayAmount, which needs an OrderDetaiReq.
         */
        Observable2<List<GetPaymentListsPayBean>> getOtherPayWay();
    }

}
