package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.m0;

import cg.g;

import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.BaseRespData;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.library.base.base.a_2;
import com.library.base.base.b_2;

import java.util.List;

/**
 * 调出的contrct
 */
public interface TransferOutContract {

    interface View extends b_2 {
        @Override
        m0 getActivity();

    }

    /**
     * Uses the same OrderMasterReq query as RequestGoodsContract and adds deletion.
     */
    interface Model extends a_2 {
        g<List<MasterBean>> getOrderData(OrderMasterReq req);

         /**
          * Deletion needs both the sheet id and its bill type.
          */
         g<BaseRespData<String>> deleteSheet(String id, String billType);
    }
}
