/*
 * Defines the model and view for the category management screen: the model loads ItemCls rows and
 * deletes a category from a DeleteItemClsReq, and the view receives a level-structured list,
 * search results and the id of a deleted category.
 */
package com.garsavel.merchantassistant.ui.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.garsavel.merchantassistant.bean.ClsLevelItem;
import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.net.request.DeleteItemClsReq;
import com.library.base.base.IModel;
import com.library.base.base.IView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public interface ItemClsContract {

    /**
     * deleteItemCls emits an untyped Object, so its payload carries no declared type.
     */
    interface Model extends IModel {
        /**
         * 获取分类信息，只有分类名称
         *
         * @return
         */
        Observable<List<ItemCls>> getItemClass2();

        /**
         * 删除分类
         *
         * @param item
         * @return
         */
        Observable<Object> deleteItemCls(DeleteItemClsReq item);

    }

    interface View extends IView {

        @Override
        FragmentActivity getActivity();

        //将获取到的数据传给Activity
        void getItemCls(ArrayList<ClsLevelItem> itemClsBeans);

        //查询到的数据
        void onSearchSucceed(List<ItemCls> data);

        //删除分类成功后回调
        void onDeleteSucceed(String id);
    }
}
