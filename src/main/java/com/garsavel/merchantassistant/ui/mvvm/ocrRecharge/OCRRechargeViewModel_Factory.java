/*
 * Provider that builds an OCRRechargeViewModel from a repository pulled from the wrapped provider.
 * Each get creates a new view model and asks the provider again.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge;

import javax.inject.Provider;

public final class OCRRechargeViewModel_Factory implements Provider {

    private final Provider repositoryProvider;

    private OCRRechargeViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OCRRechargeViewModel get() {
        // The cast throws ClassCastException if the provider yields anything other than an
        // OCRRechargeRepository.
        return newInstance((OCRRechargeRepository) repositoryProvider.get());
    }

    public static OCRRechargeViewModel_Factory create(
            Provider repositoryProvider) {
        return new OCRRechargeViewModel_Factory(repositoryProvider);
    }

    public static OCRRechargeViewModel newInstance(OCRRechargeRepository repository) {
        return new OCRRechargeViewModel(repository);
    }
}
