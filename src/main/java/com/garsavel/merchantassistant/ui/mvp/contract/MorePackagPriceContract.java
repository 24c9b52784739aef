/*
 * Defines the model and view for saving one packaging unit price: saveItemUnit sends an
 * ItemUnitBean and emits an HttpResult as an RxJava Observable, and the view receives an
 * HttpResult.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.ItemUnitBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import io.reactivex.Observable;

public interface MorePackagPriceContract {

    interface Model extends IModel {
        Observable<HttpResult> saveItemUnit(ItemUnitBean item);

    }

    interface View extends IView {
        @Override
        FragmentActivity getActivity();

        void saveItemUnitBack(HttpResult result);

    }
}
