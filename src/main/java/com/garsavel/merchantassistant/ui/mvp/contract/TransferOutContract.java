/*
 * Declares an MVP contract whose model loads MasterBean orders for an OrderMasterReq and deletes a
 * sheet by id and bill type, each as an Observable. The view only has to return its host as a
 * FragmentActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

/**
 * 调出的contrct
 */
public interface TransferOutContract {

    interface View extends IView {
        @Override
        FragmentActivity getActivity();

    }

    interface Model extends IModel {
        Observable<List<MasterBean>> getOrderData(OrderMasterReq req);

         Observable<BaseRespData<String>> deleteSheet(String id, String billType);
    }
}
