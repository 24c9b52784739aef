/*
 * Builds ReceiptViewModel instances, pulling a ReceiptSettingModel from the wrapped provider on
 * every get call and casting it when it arrives.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import com.garsavel.merchantassistant.ui.mvp.model.ReceiptSettingModel;

public final class ReceiptViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider receiptSettingModelProvider;

    private ReceiptViewModel_Factory(javax.inject.Provider receiptSettingModel) {
        this.receiptSettingModelProvider = receiptSettingModel;
    }

    @Override
    public ReceiptViewModel get() {
        return newInstance((ReceiptSettingModel) receiptSettingModelProvider.get());
    }

    public static ReceiptViewModel_Factory create(
            javax.inject.Provider receiptSettingModelProvider) {
        return new ReceiptViewModel_Factory(receiptSettingModelProvider);
    }

    /**
     * Takes the model directly without going through a Provider, so a caller that already holds
     * the dependency can build a ReceiptViewModel.
     */
    public static ReceiptViewModel newInstance(ReceiptSettingModel receiptSettingModel) {
        return new ReceiptViewModel(receiptSettingModel);
    }
}
