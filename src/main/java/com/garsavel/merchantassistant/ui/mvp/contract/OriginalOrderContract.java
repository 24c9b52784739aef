/*
 * Defines the model and view for picking a source order: both model queries take a keyword and an
 * OrderMasterReq and emit order headers, while the view first receives an OriginalOrderAdp and
 * later the MasterBean the user chose.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.request.OrderMasterReq;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.ui.adapter.OriginalOrderAdp;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * 复制、新增入库等单据详情 进入的查询单据
 */
@SuppressWarnings("ALL")
public interface OriginalOrderContract {

    /**
     * The two queries have identical parameter lists, so the method a caller picks, not its
     * arguments, decides between the copy-source lookup and the general keyword search.
     */
    interface Model extends IModel {
        /**
         * 获取入库单据中“复制入库”、“复制退货”的原始单据
         */
        Observable<List<MasterBean>> getOriginalOrder(String query, OrderMasterReq originalOrderReq);

        /**
         * 根据关键字搜索数据
         *
         * @param query            搜索关键字
         * @param originalOrderReq
         * @return
         */
        Observable<List<MasterBean>> getOriginalOrderCommon(String query, OrderMasterReq originalOrderReq);
    }

    /**
     * 作用：用以通知与渲染UI层
     * <p>
     */
    interface View extends IView {
        @Override
        FragmentActivity getActivity();

        /**
         * 列表展示
         *
         * @param originalOrderAdp
         */
        void setOriginalOrderAdp(OriginalOrderAdp originalOrderAdp);

        /**
         * 获取选择item
         *
         * @param masterBean
         */
        void getMasterBean(MasterBean masterBean);

    }
}
