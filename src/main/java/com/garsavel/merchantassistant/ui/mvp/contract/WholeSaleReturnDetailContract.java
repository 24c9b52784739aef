/*
 * Contract for a wholesale return detail screen that builds on BaseOrderDetailContract. The View
 * inherits its callbacks from BaseOrderDetailContract.OriginalView and only adds getActivity. The
 * Model inherits its base methods and adds a return-info query and a wholesale price lookup, and
 * both emit lists.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.bean.WholesalePriceResponse;
import com.garsavel.merchantassistant.net.request.GetWholesalePriceReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.List;

import io.reactivex.Observable;

public interface WholeSaleReturnDetailContract {

    interface View extends BaseOrderDetailContract.OriginalView {

        FragmentActivity getActivity();
    }

    interface Model extends BaseOrderDetailContract.Model {

        /**
         * Takes the same OrderDetaiReq type used for detail loading elsewhere and emits DetailBean
         * lines for the return.
         */
        Observable<List<DetailBean>> getSalesReturnInfo(OrderDetaiReq req);

        Observable<List<WholesalePriceResponse>> getWholesalePriceInfo(GetWholesalePriceReq req);
    }

}
