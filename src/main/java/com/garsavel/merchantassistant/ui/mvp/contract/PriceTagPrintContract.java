/*
 * Defines the model and view for the price-tag print order list: the model fetches order headers
 * for an OrderMasterReq and deletes one order by sheet number, and the view receives the list and
 * a refresh signal.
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

public interface PriceTagPrintContract {

    interface Model extends IModel {

        /**
         * 获取订单数据(含搜索)
         *
         * @param masterReq
         * @return
         */
        Observable<List<MasterBean>> getOrderData(OrderMasterReq masterReq);

       /**
         * 删除单据
         *
         * @param sheetno
         * @return
         */
        Observable<HttpResult> DeleteSheet(String sheetno);
    }

    interface View extends IView {

        @Override
        FragmentActivity getActivity();

        /**
         * Receives the headers with a map from OrderStatus to an Integer, the same shape as
         * IGoodsPricing and ProcurementPlanContract.
         */
        void getData(List<MasterBean> mList, Map<MasterBean.OrderStatus, Integer> status);

        /**
         * 刷新
         */
        void deleteSheetback();
    }

}
