package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import com.garsavel.merchantassistant.net.request.GetStockSheetBriefListRequest;
import com.garsavel.merchantassistant.net.response.AdjustmentBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

/**
 * 调整 调出 单的contract
 */
public interface AdjustmentListContract {
    /**
     * getActivity is redeclared with the FragmentActivity return type, so every View implementation must return
     * an FragmentActivity.
     */
    interface View extends IView {
        @Override
        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        /**
         * The whole list query travels in one GetStockSheetBriefListRequest.
         */
        Observable<List<AdjustmentBean>> getAdjustmentData(GetStockSheetBriefListRequest request);
    }
}
