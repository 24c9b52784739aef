/*
 * Hands out the ItemClsShow view and model: the model is the injected ItemClsShowModel itself, and
 * the view is the Context cast to ItemClsShowContract.View.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.ItemClsShowContract;
import com.garsavel.merchantassistant.ui.mvp.model.ItemClsShowModel;

public class ItemClsShowModule {

    public ItemClsShowContract.View provideItemClsShowView(Context context) {
        return (ItemClsShowContract.View) context;
    }

    public ItemClsShowContract.Model provideItemClsShowModel(ItemClsShowModel model) {
        return model;
    }
}
