package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.PromotionReq;
import com.garsavel.merchantassistant.net.response.StockBean;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.Observable2;

public interface StoreInventoryContract {

    public interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        void backInfo(List<StockBean> info);
    }

    public interface Model extends ActivityLazyInitializer {

        /**
         * The stock query takes PromotionReq as its request type. The resulting list matches what
         * backInfo accepts.
         */
        Observable2<List<StockBean>> getInfo(PromotionReq temp);
    }

}
