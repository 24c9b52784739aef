/*
 * Contract for an order list screen. The Model fetches MasterBean rows for an OrderMasterReq and
 * deletes a sheet by its number. The View receives the rows together with a count per
 * MasterBean.OrderStatus, and gets a bare callback after a delete.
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

public interface PurchaseReturnContract {

    interface View extends IView {

        FragmentActivity getActivity();

        /**
         * getOrderData emits only a list, so the caller has to build the status-to-count map from
         * that list before calling getData.
         */
        void getData(List<MasterBean> orderMaster, Map<MasterBean.OrderStatus, Integer> stateCount);

        /**
         * Takes no argument, so the HttpResult emitted by DeleteSheet does not reach the View
         * through this method.
         */
        void deleteSheetback();
    }

    public interface Model extends IModel {

        public Observable<List<MasterBean>> getOrderData(OrderMasterReq temp);

        public Observable<HttpResult> DeleteSheet(String sheetNo);
    }

}
