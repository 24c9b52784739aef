/*
 * Pairs one query with its view callback for a batch list. The Model's getOrderDetai takes a
 * PostSearchDate and emits a list of FreshPrBillCPrePort, the same element type that the View's
 * getOrderDetai accepts, so the emitted list can be handed straight to the View.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.PostSearchDate;
import com.garsavel.merchantassistant.net.response.FreshPrBillCPrePort;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PurchaseInStorageBatchContract {

    interface View extends IView {

        FragmentActivity getActivity();

        void getOrderDetai(List<FreshPrBillCPrePort> temp);
    }

    interface Model extends IModel {

        Observable<List<FreshPrBillCPrePort>> getOrderDetai(PostSearchDate data);
    }

}
