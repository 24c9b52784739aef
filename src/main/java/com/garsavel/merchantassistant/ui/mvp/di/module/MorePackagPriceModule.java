/*
 * Binds the packaging price screen: the Context is cast to MorePackagPriceContract.View, throwing
 * ClassCastException if it lacks that interface. The given MorePackagPriceModel is returned
 * unchanged as the contract's Model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract;
import com.garsavel.merchantassistant.ui.mvp.model.MorePackagPriceModel;

public class MorePackagPriceModule {

    public MorePackagPriceContract.View provideMorePackagPriceView(Context context) {
        return (MorePackagPriceContract.View) context;
    }

    public MorePackagPriceContract.Model provideMorePackagPriceModel(MorePackagPriceModel model) {
        return model;
    }
}
