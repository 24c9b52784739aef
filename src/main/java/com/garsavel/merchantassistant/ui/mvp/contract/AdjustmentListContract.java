package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.m0;

import cg.g;

import com.garsavel.merchantassistant.net.request.GetStockSheetBriefListRequest;
import com.garsavel.merchantassistant.net.response.AdjustmentBean;
import com.library.base.base.a_2;
import com.library.base.base.b_2;

import java.util.List;

/**
 * 调整 调出 单的contract
 */
public interface AdjustmentListContract {
    /**
     * getActivity is redeclared with the m0 return type, so every View implementation must return
     * an m0.
     */
    interface View extends b_2 {
        @Override
        m0 getActivity();
    }

    interface Model extends a_2 {
        /**
         * The whole list query travels in one GetStockSheetBriefListRequest.
         */
        g<List<AdjustmentBean>> getAdjustmentData(GetStockSheetBriefListRequest request);
    }
}
