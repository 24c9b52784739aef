/*
 * Binds GoodsPricingTypeContract to concrete objects: the model passes through unchanged, and the
 * view is made by casting the given Context, so the host must implement the view interface.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingTypeContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingTypeModel;

public class GoodsPricingTypeModule {

    public GoodsPricingTypeContract.View provideGoodsPricingTypeView(Context context) {
        return (GoodsPricingTypeContract.View) context;
    }

    public GoodsPricingTypeContract.Model provideGoodsPricingTypeModel(GoodsPricingTypeModel model) {
        return model;
    }
}
