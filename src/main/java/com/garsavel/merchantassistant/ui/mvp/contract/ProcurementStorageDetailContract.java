/*
 * Declares only the view side of a procurement storage detail screen. Results reach it through
 * callbacks: the current and original detail lists, the response from a save, the HttpResult of an
 * audit, and a string of shop names from a return-bill check.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.ProcurementStorageDetail;
import com.garsavel.merchantassistant.net.response.SaveRespBean;
import com.library.base.base.IView;

import java.util.List;

public interface ProcurementStorageDetailContract {

    interface View extends IView {
        @Override
        FragmentActivity  getActivity();
        void getProcurementStorageDetail(List<ProcurementStorageDetail> list);
        void getOriginalProcurementStorageDetail(List<ProcurementStorageDetail> list);
        void saveOrderBack(SaveRespBean respBean);
        void saveAuditOrder(HttpResult result);
        void onCheckReturnBillBack(String shopNames);
    }
}
