/*
 * Defines the model and view for loading item categories: three RxJava queries each emit
 * ItemClsBean lists, and the view is handed the resulting list in a single call.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.net.response.ItemClsBean;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.List;

import io.reactivex.Observable;

public interface ItemClassContract {

    /**
     * The queries differ only in input: none, a store id, or a grade together with a store id,
     * with grade passed as a String.
     */
    interface Model extends IModel {
        /**
         * 获取门店的分类数据与分类详情数据
         *
         * @return
         */
        Observable<List<ItemClsBean>> getItemClassEnd();
        /**
         * 获取门店的分类数据与分类详情数据
         *
         * @param storeId 门店
         * @return
         */
        Observable<List<ItemClsBean>> getItemClass(String storeId);

        /**
         * 获取门店的分类数据
         *
         * @param storeId 门店
         * @return
         */
        Observable<List<ItemClsBean>> getItemClsList(String grade, String storeId);
    }

    interface View extends IView {

        @Override
        FragmentActivity getActivity();


        //将获取到的数据传给Acivity
        void setGetItemClass(List<ItemClsBean> itemClassList);
    }

}
