/*
 * Binds the pricing detail screen: the view is the given Context cast to
 * GoodsPricingDetailContract.View, and the model is the supplied GoodsPricingDetailModel returned
 * unchanged as the contract's Model type.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsPricingDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.GoodsPricingDetailModel;

public class GoodsPricingDetailModule {

    public GoodsPricingDetailContract.View provideGoodsPricingDetailView(Context context) {
        return (GoodsPricingDetailContract.View) context;
    }

    public GoodsPricingDetailContract.Model provideGoodsPricingDetailModel(GoodsPricingDetailModel model) {
        return model;
    }
}
