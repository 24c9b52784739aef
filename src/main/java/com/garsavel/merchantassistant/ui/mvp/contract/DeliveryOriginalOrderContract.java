/*
 * Groups the view and model roles for a screen that lists original orders: the model emits order
 * masters through an RxJava Observable, and the view exposes its hosting FragmentActivity.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DeliveryOriginalOrderContract {

    interface View extends IView {
        @Override
        FragmentActivity  getActivity();
    }

    interface Model extends IModel{
        /**
         * Every filter value, including both ends of the bill date range, is passed as a String.
         */
        Observable<List<MasterBean>> getOriginalOrder(String shopId,String partnerId,String orderBillNo, String billDateS, String billDateE, String status);
    }
}
