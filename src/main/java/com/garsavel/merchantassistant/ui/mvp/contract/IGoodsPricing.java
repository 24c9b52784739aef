/*
 * A bare view interface rather than a contract wrapper: the price-change list screen receives
 * order headers with an Integer per OrderStatus, plus a refresh call after deletion.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.IView;

import java.util.List;
import java.util.Map;

/**
 * 价格变动界面契约类
 * <p>
 */
public interface IGoodsPricing extends IView {


    @Override
    FragmentActivity getActivity();

    void getData(List<MasterBean> mList, Map<MasterBean.OrderStatus, Integer> status);

    /**
     * 刷新
     */
    void deleteSheetback();


}
