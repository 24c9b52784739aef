/*
 * Casts the given Context to GoodsEditorContract.View, so that Context must implement the
 * interface or ClassCastException is thrown.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.GoodsEditorContract;

public class GoodsEditorModule {

    public GoodsEditorContract.View provideGoodsEditorView(Context context) {
        return (GoodsEditorContract.View) context;
    }
}
