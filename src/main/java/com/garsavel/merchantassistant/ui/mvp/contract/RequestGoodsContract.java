package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.m0;

import cg.g;

import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.a_2;
import com.library.base.base.b_2;

import java.util.List;

/**
 * 订货的contarct
 */
public interface RequestGoodsContract {

    interface View extends b_2 {
        @Override
        m0 getActivity();
    }

    interface Model extends a_2 {
        /**
         * Filters travel in a single OrderMasterReq rather than as separate string arguments.
         */
        g<List<MasterBean>> getOrderData(OrderMasterReq req);
    }

}
