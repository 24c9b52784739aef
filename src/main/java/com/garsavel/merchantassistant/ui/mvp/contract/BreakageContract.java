package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.g;

/**
 * 报损报溢界面契约类
 */
public interface BreakageContract {

    /**
     * Deletion is keyed by sheet number alone, with no store or task id.
     */
    interface Model extends ActivityLazyInitializer {

        /**
         * 获取单据
         * @param orderMasterReq
         * @return
         */
        g<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq);

        /**
         * 删除单据
         * @param sheetno
         * @return
         */
        g<HttpResult> DeleteSheet(String sheetno);
    }

    /**
     * The delete callback carries no data, and loaded orders have no callback in this View.
     */
    interface View extends ActivityClickHandler {

        @Override
        FragmentActivity getActivity();
        /**
         * 删除单据回调
         */
        void deleteSheetback();

    }
}
