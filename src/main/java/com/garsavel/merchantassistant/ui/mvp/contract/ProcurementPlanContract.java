/*
 * Defines the model and view for the transfer order list: the model fetches order headers for an
 * OrderMasterReq and deletes one order by sheet number, both as RxJava Observables.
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

/**
 * 调拨订单契约类
 */

public interface ProcurementPlanContract {

    interface Model extends IModel {

        /**
         * 获取单据
         * @param orderMasterReq
         * @return
         */
        Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq);

        /**
         * 删除单据
         * @param sheetno
         * @return
         */
        Observable<HttpResult> DeleteSheet(String sheetno);

    }

    interface View extends IView {

        @Override
        FragmentActivity getActivity();

        /**
         * Receives the headers with an Integer per OrderStatus; deleteSheetback follows a deletion
         * so the list can be requested again.
         */
        void getData(List<MasterBean> mList, Map<MasterBean.OrderStatus, Integer> status);

        //刷新
        void deleteSheetback();
    }
}
