/*
 * Defines the model and view for cloud printing settings: the model reads and writes the on/off
 * state and lists and deletes printers, each as an RxJava Observable, while the view is told only
 * about a refreshed printer list.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.CloudPrinterDelReq;
import com.garsavel.merchantassistant.net.request.CloudPrinterListReq;
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse;
import com.garsavel.merchantassistant.net.response.CloudPrinterListResp;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PrintCloudSettingContract {

    /**
     * The state query emits a List of GetYunShangSettingResponse although the update takes a
     * single boolean; the update emits an untyped Object and deletion a Boolean.
     */
    interface Model extends IModel {

        /**
         * 获取云打印开关启用状态
         * @return
         */
        Observable<List<GetYunShangSettingResponse>> getCloudPrintOpenState();

        /**
         * 更新云打印开关状态
         * @param useStatus
         * @return
         */
        Observable<Object> updateCloudPrintOpenState(boolean useStatus);


        /**
         * 获取云打印机列表
         * @param req
         * @return
         */
        Observable<List<CloudPrinterListResp>> getCloudPrinterList(CloudPrinterListReq req);

        /**
         * 删除云打印机列表
         * @param req
         * @return
         */
        Observable<Boolean> deleteCloudPrinter(CloudPrinterDelReq req);
    }

    /**
     * The only view callback is the printer list; no callback here carries the open state or a
     * deletion result.
     */
    interface View extends IView {

        @Override
        FragmentActivity getActivity();

        /**
         * 获取云打印机成功更新UI
         * @param printerListResps
         */
        void updatePrinterList(List<CloudPrinterListResp> printerListResps);
    }
}
