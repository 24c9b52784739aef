package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.GetBillResp;
import com.garsavel.merchantassistant.net.response.GetSaleTicketPayBillResp;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.Observable2;

/**
 * Payment screen. getOrderMaster feeds getOrderMasterBack, and getBillData feeds getData.
 */
public interface WholeSalePaymentContract {

    interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        void getData(List<GetSaleTicketPayBillResp> data);

        void getOrderMasterBack(GetBillResp bean);
    }

    interface Model extends ActivityLazyInitializer {

        /**
         * getOrderMaster takes OrderDetaiReq while getBillData takes OrderMasterReq. Check which
         * request each call needs.
         */
        Observable2<GetBillResp> getOrderMaster(OrderDetaiReq req);

        Observable2<List<GetSaleTicketPayBillResp>> getBillData(OrderMasterReq req);
    }

}
