/*
 * Binds the original-document screen. The Model binding returns the given OriginalOrderModel
 * unchanged as the contract type, and the View binding casts the Context, which must therefore
 * implement OriginalOrderContract.View.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract;
import com.garsavel.merchantassistant.ui.mvp.model.OriginalOrderModel;

/**
 * @Project:MerchantAssistant
 * @Description: 原始单据
 */
public class OriginalOrderModule {

    public OriginalOrderContract.Model provideOriginalOrderModel(OriginalOrderModel model) {
        return model;
    }

    public OriginalOrderContract.View provideOriginalOrderView(Context context) {
        return (OriginalOrderContract.View) context;
    }

}
