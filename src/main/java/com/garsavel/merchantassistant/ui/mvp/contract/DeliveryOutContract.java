/*
 * Declares the delivery-out screen's MVP contract: the view must return its host as a
 * FragmentActivity, and the model turns five filter strings, including a start and end time, into
 * an Observable list of MasterBean orders.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

public interface DeliveryOutContract {
    interface View extends IView {
        @Override
        FragmentActivity getActivity();
    }
    interface Model extends IModel {
       Observable<List<MasterBean>> getOrderData(String filterType, String startTime, String endTime,String orderNmu,String billType);
    }
}
