/*
 * Declares a minimal MVP contract: a view that returns its host as a FragmentActivity, and a model
 * that turns an OrderMasterReq into an Observable list of MasterBean orders.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

/**
 * 订货的contarct
 */
public interface RequestGoodsContract {

    interface View extends IView {
        @Override
        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        Observable<List<MasterBean>> getOrderData(OrderMasterReq req);
    }

}
