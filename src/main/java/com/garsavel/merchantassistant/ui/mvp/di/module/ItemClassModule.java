/*
 * Binds the item class screen: the Context is cast to ItemClassContract.View, throwing
 * ClassCastException if it lacks that interface. The given ItemClassModel is returned unchanged as
 * ItemClassContract.Model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClassContract;
import com.garsavel.merchantassistant.ui.mvp.model.ItemClassModel;

public class ItemClassModule {

    public ItemClassContract.View provideItemClassView(Context context) {
        return (ItemClassContract.View) context;
    }

    public ItemClassContract.Model provideItemClassModel(ItemClassModel model) {
        return model;
    }
}
