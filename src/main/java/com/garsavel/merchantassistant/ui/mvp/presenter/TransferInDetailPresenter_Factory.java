/*
 * Builds a TransferInDetailPresenter from a transfer-in model and a transfer-out model, each
 * obtained through its own raw javax.inject.Provider. newInstance is also available for
 * construction without providers.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.TransferInDetailModel;
import com.garsavel.merchantassistant.ui.mvp.model.TransferOutDetailModel;

public final class TransferInDetailPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider modelProvider;

    private final javax.inject.Provider transferOutDetailModelProvider;

    private TransferInDetailPresenter_Factory(
            javax.inject.Provider modelProvider,
            javax.inject.Provider transferOutDetailModelProvider) {

        this.modelProvider = modelProvider;

        this.transferOutDetailModelProvider = transferOutDetailModelProvider;
    }

    public static TransferInDetailPresenter_Factory create(
            javax.inject.Provider modelProvider,
            javax.inject.Provider transferOutDetailModelProvider) {
        return new TransferInDetailPresenter_Factory(modelProvider, transferOutDetailModelProvider);
    }

    public static TransferInDetailPresenter newInstance(
            TransferInDetailModel model,
            TransferOutDetailModel transferOutDetailModel) {
        return new TransferInDetailPresenter(model, transferOutDetailModel);
    }

    @Override
    public TransferInDetailPresenter get() {
        // Queries both providers on every call, transfer-in model first, and returns a new
        // presenter each time. Each provider must yield the matching model type, or the cast
        // throws ClassCastException before the presenter is built.
        return newInstance((TransferInDetailModel) modelProvider.get(), (TransferOutDetailModel) transferOutDetailModelProvider.get());
    }
}
