/*
 * Contract for a list screen with the same shape as the other order lists. The Model emits
 * MasterBean rows for an OrderMasterReq and deletes by sheet number. The View takes the rows plus
 * a per-OrderStatus count map, and gets a notification after deletion.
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

public interface QuickInventoryContract {

    interface View extends IView {

        FragmentActivity getActivity();

        /**
         * The count map is not produced by any Model method declared here; it has to be derived
         * from the emitted rows before this call.
         */
        void getData(List<MasterBean> orderMaster, Map<MasterBean.OrderStatus, Integer> stateCount);

        /**
         * Receives no HttpResult, so the outcome of DeleteSheet has to be handled before this
         * callback is invoked.
         */
        void deleteSheetback();
    }

    public interface Model extends IModel {

        public Observable<List<MasterBean>> getOrderData(OrderMasterReq temp);

        public Observable<HttpResult> DeleteSheet(String sheetNo);
    }
}
