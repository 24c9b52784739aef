/*
 * Contract for a wholesale sales list. It has the same shape as the order lists, except that the
 * View also implements RefreshCallBack and the Model's list query is named getSalesData. The View
 * receives rows with a per-OrderStatus count map, and gets a parameterless callback after
 * DeleteSheet.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.base.orderlist.RefreshCallBack;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface WholeSaleSalesContract {

    /**
     * Because it also extends RefreshCallBack, an implementation of this View can be passed
     * anywhere a RefreshCallBack is expected.
     */
    interface View extends IView, RefreshCallBack {

        FragmentActivity getActivity();

        /**
         * getSalesData emits only the list, so the status counts must be derived from it before
         * this call.
         */
        void getData(List<MasterBean> orderMaster, Map<MasterBean.OrderStatus, Integer> stateCount);

        void deleteSheetback();
    }

    interface Model extends IModel {

        Observable<List<MasterBean>> getSalesData(OrderMasterReq req);

        Observable<HttpResult> DeleteSheet(String sheetNo);
    }

}
