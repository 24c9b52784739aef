package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;
import java.util.Map;

import app.defaults.Observable2;

/**
 * Same method set as the other order list contracts. Unlike some of them, Model carries no
 * explicit public modifier, which makes no difference in an interface.
 */
public interface WholeSaleReturnContract {

    interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        void getData(List<MasterBean> orderMaster, Map<MasterBean.OrderStatus, Integer> stateCount);

        void deleteSheetback();
    }

    interface Model extends ActivityLazyInitializer {

        Observable2<List<MasterBean>> getOrderData(OrderMasterReq req);

        Observable2<HttpResult> DeleteSheet(String sheetNo);
    }

}
