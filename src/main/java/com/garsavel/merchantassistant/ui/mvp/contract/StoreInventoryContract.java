/*
 * Contract for a stock query. getInfo takes a PromotionReq and emits a list of StockBean. The
 * View's backInfo accepts that same list type, so the result can be passed through unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.PromotionReq;
import com.garsavel.merchantassistant.net.response.StockBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface StoreInventoryContract {

    public interface View extends IView {

        FragmentActivity getActivity();

        void backInfo(List<StockBean> info);
    }

    public interface Model extends IModel {

        Observable<List<StockBean>> getInfo(PromotionReq temp);
    }

}
