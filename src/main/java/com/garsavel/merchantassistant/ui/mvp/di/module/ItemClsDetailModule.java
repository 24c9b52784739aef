/*
 * Binds the item class detail screen: the Context is cast to ItemClsDetailContract.View, so it
 * must implement that interface. The given ItemClsDetailModel is handed back as
 * ItemClsDetailContract.Model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.ItemClsDetailModel;

public class ItemClsDetailModule {

    public ItemClsDetailContract.View provideItemClsDetailView(Context context) {
        return (ItemClsDetailContract.View) context;
    }

    public ItemClsDetailContract.Model provideItemClsDetailModel(ItemClsDetailModel model) {
        return model;
    }

}
