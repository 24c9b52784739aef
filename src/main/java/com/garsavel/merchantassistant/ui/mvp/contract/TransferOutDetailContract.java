package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

/**
 * Pairs the view and model contracts for the transfer-out detail screen.
 */
public interface TransferOutDetailContract {
    interface View extends IView {
        /**
         * Narrows getActivity's return type to FragmentActivity, so callers get that type without a cast.
         */
        @Override
        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        //保存
        Observable<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> details, String isprint, double operaUseMoney);

        //审核
        Observable<HttpResult> auditOrder(String orderid, String audittype);


    }
}
