/*
 * Declares only a view role. The view exposes its FragmentActivity, receives orders together with
 * a count per MasterBean.OrderStatus, and has a deleteSheetback callback.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IView;

import java.util.List;
import java.util.Map;

public interface GoodsPricingContract {

    interface View extends IView {
        @Override
        FragmentActivity getActivity();
        void getData(List<MasterBean> orderList, Map<MasterBean.OrderStatus, Integer> map);
        void deleteSheetback();
    }
}
