/*
 * Pairs the view and model roles of the inventory entry list. The model returns sheets as an
 * Observable for an OrderMasterReq and deletes a sheet by its number. The view receives the sheet
 * list together with per-status counts, and a notice once a deletion finishes.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;
import java.util.Map;

public interface InventoryEntryListContract {

    interface View extends IView {

        void getData(List<MasterBean> masterBeans, Map<MasterBean.OrderStatus, Integer> statusNum);

        void deleteSheetback();

        @Override
        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        Observable<List<MasterBean>> getOrderData(OrderMasterReq orderMasterReq);

        Observable<HttpResult> DeleteSheet(String SheetNo);
    }
}
