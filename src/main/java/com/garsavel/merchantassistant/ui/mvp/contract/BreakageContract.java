/*
 * Defines the model and view for the loss and overage order list: the model fetches order headers
 * for an OrderMasterReq and deletes one order by sheet number, both as RxJava Observables.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * 报损报溢界面契约类
 */
public interface BreakageContract {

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

    /**
     * The only callback is the parameterless one after deletion; no method here hands the fetched
     * headers to the view.
     */
    interface View extends IView {

        @Override
        FragmentActivity getActivity();
        /**
         * 删除单据回调
         */
        void deleteSheetback();

    }
}
