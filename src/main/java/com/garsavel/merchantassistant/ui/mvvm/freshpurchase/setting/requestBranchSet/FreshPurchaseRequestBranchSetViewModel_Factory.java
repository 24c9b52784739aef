/*
 * Builds the view model from a repository obtained through an injected provider. create wraps the
 * provider, and each get asks it for a repository, casts it and passes it to newInstance, so each
 * call yields a new view model. Whether the repository itself is shared depends on that provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

public final class FreshPurchaseRequestBranchSetViewModel_Factory implements javax.inject.Provider {
    private final javax.inject.Provider repositoryProvider;

    private FreshPurchaseRequestBranchSetViewModel_Factory(
            javax.inject.Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FreshPurchaseRequestBranchSetViewModel get() {
        // The provider is raw, so a provider that yields another type fails here with
        // ClassCastException.
        return newInstance((FreshPurchaseRequestBranchSetRepository) repositoryProvider.get());
    }

    public static FreshPurchaseRequestBranchSetViewModel_Factory create(
            javax.inject.Provider repositoryProvider) {
        return new FreshPurchaseRequestBranchSetViewModel_Factory(repositoryProvider);
    }

    public static FreshPurchaseRequestBranchSetViewModel newInstance(
            FreshPurchaseRequestBranchSetRepository repository) {
        return new FreshPurchaseRequestBranchSetViewModel(repository);
    }
}
