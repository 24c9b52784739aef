/*
 * Defines the model and view for the requisition order list: the model fetches order headers for
 * an OrderMasterReq and deletes one order by its sheet number, both as RxJava Observables.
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
 * 领用单据界面契约类
 */
public interface CollarUsedContract {

    interface Model extends IModel {

        /**
         * 获取单据
         *
         * @param orderMasterReq
         * @return
         */
        Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq);

        /**
         * 删除单据
         *
         * @param sheetno
         * @return
         */
        Observable<HttpResult> DeleteSheet(String sheetno);
    }

    /**
     * Only the parameterless callback after deletion is declared; nothing here passes the fetched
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
