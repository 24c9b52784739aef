package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

import providers.Provider2;

/**
 * get() asks the repository provider on every call, so whether the repository is shared depends
 * entirely on that provider.
 */
public final class OCRBillDetailViewModel_Factory implements Provider2 {

    private final Provider2 repositoryProvider;

    private OCRBillDetailViewModel_Factory(
            Provider2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OCRBillDetailViewModel get() {
        // Throws ClassCastException if the provider yields anything other than an
        // OCRBillDetailRepository.
        return newInstance((OCRBillDetailRepository) repositoryProvider.get());
    }

    public static OCRBillDetailViewModel_Factory create(
            Provider2 repositoryProvider) {
        return new OCRBillDetailViewModel_Factory(repositoryProvider);
    }

    public static OCRBillDetailViewModel newInstance(OCRBillDetailRepository repository) {
        return new OCRBillDetailViewModel(repository);
    }
}
