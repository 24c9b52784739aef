/*
 * MVP contract for the purchase order list. The Model returns RxJava streams that load order
 * master records and delete a sheet by its number, and the View is told through deleteSheetback
 * once a delete succeeds.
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
 * 采购订单列表契约类
 */
public interface ProcurementOrderContract {

    interface Model extends IModel {

        /**
         * 获取单据
         */
        Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq);

        /**
         * 删除单据
         */
        Observable<HttpResult> DeleteSheet(String sheetno);
    }

    interface View extends IView {

        /**
         * Narrowed to FragmentActivity so the presenter can build its ProgressSubscriber from it.
         */
        @Override
        FragmentActivity getActivity();

        /**
         * 删除单据回调
         */
        void deleteSheetback();
    }
}
