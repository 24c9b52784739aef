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
 * Identical method set to PurchaseReturnContract. The types are separate, so one cannot stand in
 * for the other.
 */
public interface QuickInventoryContract {

    interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        void getData(List<MasterBean> orderMaster, Map<MasterBean.OrderStatus, Integer> stateCount);

        void deleteSheetback();
    }

    /**
     * Member interfaces of an interface are implicitly public, so this modifier and the ones on
     * the methods change nothing.
     */
    public interface Model extends ActivityLazyInitializer {

        public Observable2<List<MasterBean>> getOrderData(OrderMasterReq temp);

        public Observable2<HttpResult> DeleteSheet(String sheetNo);
    }
}
