/*
 * Defines the model and view for choosing a store: the model returns store rows as RxJava
 * Observables, and the view receives a ready BranchAdp adapter and, separately, the BranchInfo the
 * user picked.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.SpecialStoreResp;
import com.garsavel.merchantassistant.ui.adapter.BranchAdp;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface BranchContract {

    interface Model extends IModel {
        /**
         * 获取base_shop 表的数据 ，并保存门店Id
         *
         * @param shopGroupId      门店Id
         * @param simple_sell_shop true:获取普通或连锁门店数据,false：获取特殊门店数据
         * @return
         */
        public Observable<List<BranchInfo>> getBranchListQuery(String branchId, String shopGroupId, String simple_sell_shop, String storebillids, String ERPbillids);

        /**
         * 获取base_shop 表的数据 ，并保存实体
         *
         * @param storebillids 手工单 ID
         * @param ERPbillids   ERP ID
         * @return
         */

        Observable<List<BranchInfo>> GetPurchaseOrderBranchList(String storebillids,
                                                       String ERPbillids);


        /**
         * Takes an untyped Object as its request and emits SpecialStoreResp rows instead of
         * BranchInfo, so its results differ in type from the other two queries.
         */
        Observable<List<SpecialStoreResp>> getSpecialBranchList(Object object);

    }

    interface View extends IView {

        @Override
        FragmentActivity getActivity();

        /**
         * The view is handed a built adapter rather than the rows, so the list is assembled before
         * this call.
         */
        void setBranchAdp(BranchAdp branchAdp);

        /**
         * 获取选择后的门店信息
         */
        void getBranchItem(BranchInfo BranchInfo);
    }
}
