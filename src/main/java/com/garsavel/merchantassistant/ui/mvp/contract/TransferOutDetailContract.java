package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.m0;

import bg.g;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.a_2;
import com.library.base.base.b_2;

import java.util.List;

/**
 * Pairs the view and model contracts for the transfer-out detail screen.
 */
public interface TransferOutDetailContract {
    interface View extends b_2 {
        /**
         * Narrows getActivity's return type to m0, so callers get that type without a cast.
         */
        @Override
        m0 getActivity();
    }

    interface Model extends a_2 {
        //保存
        g<SaveRespBean> saveOrder(MasterBean masterBean, List<DetailBean> details, String isprint, double operaUseMoney);

        //审核
        g<HttpResult> auditOrder(String orderid, String audittype);


    }
}
