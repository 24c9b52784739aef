package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.net.response.ItemClsRespBean;
import com.library.base.base.ActivityLazyInitializer;
import com.library.base.base.ActivityClickHandler;

import app.defaults.g;

public interface ItemClsDetailContract {

    /**
     * The update returns an ItemClsRespBean, the same type the view's updateSupInfo takes.
     */
    interface Model extends ActivityLazyInitializer {
        g<ItemClsRespBean> UpdateItemClsInfo(ItemCls itemCls);
    }

    interface View extends ActivityClickHandler {
        /**
         * Redeclared so callers of this view get a FragmentActivity.
         */
        @Override
        FragmentActivity getActivity();

        void updateSupInfo(ItemClsRespBean itemClsRespBean);
    }
}
