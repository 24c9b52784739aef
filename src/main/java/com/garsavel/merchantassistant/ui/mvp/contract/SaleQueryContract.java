/*
 * View-only contract: the screen exposes its FragmentActivity and receives SalesListBean rows
 * through initSalesList. No Model is declared here.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.bean.SalesListBean;
import com.library.base.base.IView;

import java.util.List;

public interface SaleQueryContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void initSalesList(List<SalesListBean> list);
    }

}
