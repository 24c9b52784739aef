/*
 * Provider that builds an OCRBillDetailViewModel around a repository taken from the wrapped
 * provider. Every get asks the provider again and returns a new view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import javax.inject.Provider;

public final class OCRBillDetailViewModel_Factory implements Provider {

    private final Provider repositoryProvider;

    private OCRBillDetailViewModel_Factory(
            Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OCRBillDetailViewModel get() {
        // Throws ClassCastException if the provider returns something other than an
        // OCRBillDetailRepository.
        return newInstance((OCRBillDetailRepository) repositoryProvider.get());
    }

    public static OCRBillDetailViewModel_Factory create(
            Provider repositoryProvider) {
        return new OCRBillDetailViewModel_Factory(repositoryProvider);
    }

    public static OCRBillDetailViewModel newInstance(OCRBillDetailRepository repository) {
        return new OCRBillDetailViewModel(repository);
    }
}
