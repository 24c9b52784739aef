package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.Observable2;

/**
 * Detail screen for purchase returns. It loads both the current lines and the original order's
 * lines.
 */
public interface PurchaseReturnDetailContract {

    interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        void getOrderDetai(List<DetailBean> list);

        /**
         * Same element type as getOrderDetai. The two lists come from separate Model calls that
         * take the same OrderDetaiReq type.
         */
        void getOriginalOrderDetai(List<DetailBean> list);

        void saveOrderBack(SaveRespBean bean);

        void saveAuditOrder(HttpResult result);
    }

    interface Model extends ActivityLazyInitializer {

        /**
         * Returns a plain boolean synchronously, unlike the other Model calls here, which return
         * Observable2.
         */
        boolean printCondition();

        Observable2<List<DetailBean>> getOrderDetai(OrderDetaiReq req);

        Observable2<List<DetailBean>> getOriginalOrderDetai(OrderDetaiReq req);

        Observable2<SaveRespBean> saveOrder(MasterReq temp);

        Observable2<HttpResult> auditOrder(AuditOrderReq req);
    }

}
