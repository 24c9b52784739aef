/*
 * Contract for a wholesale payment screen. getOrderMaster takes an OrderDetaiReq and emits the
 * GetBillResp for getOrderMasterBack. getBillData takes an OrderMasterReq and emits the list of
 * GetSaleTicketPayBillResp for getData. The two calls take different request types, so each needs
 * its own request object.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.GetBillResp;
import com.garsavel.merchantassistant.net.response.GetSaleTicketPayBillResp;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface WholeSalePaymentContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void getData(List<GetSaleTicketPayBillResp> data);

        void getOrderMasterBack(GetBillResp bean);
    }

    interface Model extends IModel {

        Observable<GetBillResp> getOrderMaster(OrderDetaiReq req);

        /**
         * Emits a list, whereas getOrderMaster emits a single GetBillResp.
         */
        Observable<List<GetSaleTicketPayBillResp>> getBillData(OrderMasterReq req);
    }

}
