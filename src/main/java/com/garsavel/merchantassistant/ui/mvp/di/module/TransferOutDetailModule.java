package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.TransferOutDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel;

public class TransferOutDetailModule{

    /**
     * The cast throws ClassCastException unless the given context implements
     * TransferOutDetailContract.View.
     */
    public TransferOutDetailContract.View provideTransferOutDetailView(Context context) {
        return (TransferOutDetailContract.View) context;
    }

    public TransferOutDetailContract.Model provideTransferOutDetailModel(TransferOutDetailModel model) {
        return model;
    }
}
