/*
 * Defines the model and view for a store selection list: getBranchData filters by name, store id,
 * shop group and a shop-kind flag passed as a String, and the view receives the built adapter.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.ui.adapter.BranchSelectAdp;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface BranchListContract {


    interface Model extends IModel {
        /**
         * 获取base_shop 表的数据 ，并保存门店Id
         *
         * @param shopGroupId      门店Id
         * @param simple_sell_shop true:获取普通或连锁门店数据,false：获取特殊门店数据
         * @return
         */
        public Observable<List<BranchInfo>> getBranchData(String name, String branchId, String shopGroupId, String simple_sell_shop);
    }


    interface View extends IView {

        @Override
        FragmentActivity getActivity();

        void setBranchAdp(BranchSelectAdp branchAdp);

        /**
         * Takes no arguments; the view learns that the selection changed but not which entry.
         */
        void selectChange();
    }
}
