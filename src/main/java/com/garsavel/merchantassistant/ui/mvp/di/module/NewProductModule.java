/*
 * Turns a Context into the NewProductListContract.View by casting; a Context that does not
 * implement it throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.NewProductListContract;

public class NewProductModule {

    public NewProductListContract.View provideNewProductListView(Context context) {
        return (NewProductListContract.View) context;
    }
}
