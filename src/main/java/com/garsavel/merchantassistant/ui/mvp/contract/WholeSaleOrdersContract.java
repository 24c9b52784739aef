/*
 * Contract for a wholesale order list screen with the common list shape. The Model emits
 * MasterBean rows for an OrderMasterReq and deletes by sheet number. The View takes the rows with
 * a per-OrderStatus count map, and gets an argument-free callback after deletion.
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

public interface WholeSaleOrdersContract {

    interface View extends IView {

        FragmentActivity getActivity();

        /**
         * getOrderData emits only the list, so the status counts must be tallied from it before
         * this call.
         */
        void getData(List<MasterBean> orderMaster, Map<MasterBean.OrderStatus, Integer> stateCount);

        void deleteSheetback();
    }

    public interface Model extends IModel {

        public Observable<List<MasterBean>> getOrderData(OrderMasterReq temp);

        /**
         * The HttpResult emitted here is not forwarded by deleteSheetback, which has no parameter.
         */
        public Observable<HttpResult> DeleteSheet(String sheetNo);
    }

}
