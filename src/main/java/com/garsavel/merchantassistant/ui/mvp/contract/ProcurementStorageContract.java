/*
 * Links a procurement storage list screen to its data. The model loads order masters from an
 * OrderMasterReq and deletes a sheet by number, both through Observables. The view receives the
 * loaded list with a count per status, and it receives a deletion callback.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ProcurementStorageContract {

    interface View extends IView {
        @Override
        FragmentActivity getActivity();
        /**
         * The map keys are MasterBean.OrderStatus values, and each value is an Integer count.
         */
        void getData(List<MasterBean> orderList, Map<MasterBean.OrderStatus, Integer> map);
        void deleteSheetback();
    }

    interface Model extends IModel{
        Observable<List<MasterBean>> getOrderData(OrderMasterReq basePage);
        /**
         * Returns a plain boolean synchronously, unlike the Observable-returning calls beside it.
         */
        boolean getOperaGrant();
        /**
         * Only the sheet number identifies what is deleted.
         */
        Observable<HttpResult> DeleteSheet(String sheetNo);
    }
}
