package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.PostSearchDate;
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.Observable2;

/**
 * View and Model both use the name getOrderDetai. The Model takes a PostSearchDate and yields the
 * list type the View method accepts.
 */
public interface PurchaseInStorageBatchContract {

    interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        void getOrderDetai(List<FreshPrBillCPrePort> temp);
    }

    interface Model extends ActivityLazyInitializer {

        Observable2<List<FreshPrBillCPrePort>> getOrderDetai(PostSearchDate data);
    }

}
