/*
 * Defines the model and view for editing one category: UpdateItemClsInfo sends an ItemCls and
 * emits an ItemClsRespBean, which the view receives through updateSupInfo.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.net.response.ItemClsRespBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import io.reactivex.Observable;

public interface ItemClsDetailContract {

    interface Model extends IModel {
        Observable<ItemClsRespBean> UpdateItemClsInfo(ItemCls itemCls);
    }

    interface View extends IView {
        @Override
        FragmentActivity getActivity();

        void updateSupInfo(ItemClsRespBean itemClsRespBean);
    }
}
