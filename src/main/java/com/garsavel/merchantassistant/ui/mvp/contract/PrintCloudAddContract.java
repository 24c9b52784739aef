/*
 * Defines the model and view for adding or editing a cloud printer: the model loads printer brands
 * and adds or updates a printer, each as an RxJava Observable, and the view refreshes its brand
 * list and is told when an operation succeeded.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.CloudPrinterAddReq;
import com.garsavel.merchantassistant.net.request.UpdateCloudPrinterReq;
import com.garsavel.merchantassistant.net.response.CloudPrinterBrandListResp;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PrintCloudAddContract {

    /**
     * Adding emits an Integer while updating emits a Boolean, so the two flows return different
     * result types.
     */
    interface Model extends IModel {

        /**
         *  获取打印机品牌
         * @return
         */
        Observable<List<CloudPrinterBrandListResp>> getPrinterBrand();

        /**
         * 添加云打印机
         * @param req
         * @return
         */
        Observable<Integer> addCloudPrinter(CloudPrinterAddReq req);

        /**
         * 更新云打印机
         * @param req
         * @return
         */
        Observable<Boolean> updateCloudPrinter(UpdateCloudPrinterReq req);

    }

    interface View extends IView {

        @Override
        FragmentActivity getActivity();

        /**
         * Receives the brand list together with a separate brand name string.
         */
        void updateBrands(List<CloudPrinterBrandListResp> printerBrandListResps, String brandName);
        //添加或修改成功
        void operateSuccess();
    }
}
