package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import androidx.fragment.app.FragmentActivity;

import app.defaults.Observable2;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Contract between the stocktaking list screen and its data layer.
 */
public interface InventoryEntryListContract {

    interface View extends BaseView {

        /**
         * Receives the loaded sheets and the number of sheets per status.
         */
        void getData(List<MasterBean> masterBeans, Map<MasterBean.OrderStatus, Integer> statusNum);

        void deleteSheetback();

        @Override
        FragmentActivity getActivity();
    }

    interface Model extends ActivityLazyInitializer {
        Observable2<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq);

        /**
         * Deletes one sheet, identified by its sheet number.
         */
        Observable2<HttpResult> DeleteSheet(String SheetNo);
    }
}
