/*
 * Binds transfer-out contract types: the View is the given Context itself, and the Model is the
 * injected TransferOutModel returned unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.TransferOutContract;
import com.garsavel.merchantassistant.ui.mvp.model.TransferOutModel;

public class TransferOutModule {

    public TransferOutContract.View provideTransferOutView(Context context) {
        // Requires a Context implementing TransferOutContract.View, else ClassCastException.
        return (TransferOutContract.View) context;
    }

    public TransferOutContract.Model provideTransferOutModel(TransferOutModel model) {
        return model;
    }
}
