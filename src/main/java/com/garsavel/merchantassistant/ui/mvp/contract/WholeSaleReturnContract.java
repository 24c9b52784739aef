/*
 * Contract for a wholesale return list with the shared list shape. getOrderData emits MasterBean
 * rows for an OrderMasterReq, and DeleteSheet removes one by sheet number. The View takes the rows
 * plus a per-OrderStatus count map, and gets an argument-free callback after a delete.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface WholeSaleReturnContract {

    interface View extends IView {

        FragmentActivity getActivity();

        /**
         * No Model method here emits the count map, so it has to be built from the row list first.
         */
        void getData(List<MasterBean> orderMaster, Map<MasterBean.OrderStatus, Integer> stateCount);

        void deleteSheetback();
    }

    interface Model extends IModel {

        Observable<List<MasterBean>> getOrderData(OrderMasterReq req);

        Observable<HttpResult> DeleteSheet(String sheetNo);
    }

}
