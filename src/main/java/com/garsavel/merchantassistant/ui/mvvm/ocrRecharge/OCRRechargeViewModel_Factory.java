package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge;

import providers.Provider2;

/**
 * get() asks the repository provider on every call, so whether the repository is shared depends
 * entirely on that provider.
 */
public final class OCRRechargeViewModel_Factory implements Provider2 {

    private final Provider2 repositoryProvider;

    private OCRRechargeViewModel_Factory(Provider2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OCRRechargeViewModel get() {
        // Throws ClassCastException if the provider yields anything other than an
        // OCRRechargeRepository.
        return newInstance((OCRRechargeRepository) repositoryProvider.get());
    }

    public static OCRRechargeViewModel_Factory create(
            Provider2 repositoryProvider) {
        return new OCRRechargeViewModel_Factory(repositoryProvider);
    }

    public static OCRRechargeViewModel newInstance(OCRRechargeRepository repository) {
        return new OCRRechargeViewModel(repository);
    }
}
