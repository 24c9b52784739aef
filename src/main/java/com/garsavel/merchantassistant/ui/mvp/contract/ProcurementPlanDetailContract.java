package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.AuditOrderReq;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import java.util.List;

import app.defaults.Observable2;

/**
 * View callbacks and Model calls for the procurement plan detail screen. Each Model call returns
 * the type one View callback takes.
 */
public interface ProcurementPlanDetailContract {

    interface View extends ActivityClickHandler {

        FragmentActivity getActivity();

        /**
         * No Model method in this contract returns a List<DetailBean>, so this list is not loaded
         * through this Model.
         */
        void getOrderDetai(List<DetailBean> list);

        void saveOrderBack(SaveRespBean bean);

        void saveAuditOrder(HttpResult result);

        void translateOrderBack(HttpResult result);
    }

    interface Model extends ActivityLazyInitializer {

        Observable2<SaveRespBean> saveOrder(MasterReq temp);

        Observable2<HttpResult> auditOrder(AuditOrderReq req);

        /**
         * Takes the same AuditOrderReq as auditOrder. Its HttpResult matches translateOrderBack
         * rather than saveAuditOrder.
         */
        Observable2<HttpResult> translateOrder(AuditOrderReq req);
    }

}
