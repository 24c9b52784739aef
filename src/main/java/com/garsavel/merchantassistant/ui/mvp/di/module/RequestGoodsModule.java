/*
 * Binds request-goods contract types: the View is the given Context itself, and the Model is the
 * injected RequestGoodsModel returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.RequestGoodsContract;
import com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsModel;

public class RequestGoodsModule {

    public RequestGoodsContract.View provideRequestGoodsView(Context context) {
        // Throws ClassCastException unless the Context implements RequestGoodsContract.View.
        return (RequestGoodsContract.View) context;
    }

    public RequestGoodsContract.Model provideRequestGoodsModel(RequestGoodsModel model) {
        return model;
    }
}
