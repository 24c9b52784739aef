package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet;

public final class FreshPurchaseRequestBranchSetViewModel_Factory implements lg.d_2 {
    private final lg.d_2 repositoryProvider;

    /**
     * Keeps the provider, not a repository, so each get() asks it for a fresh one.
     */
    private FreshPurchaseRequestBranchSetViewModel_Factory(
            lg.d_2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FreshPurchaseRequestBranchSetViewModel get() {
        // The provider must yield a FreshPurchaseRequestBranchSetRepository, or this cast throws
        // ClassCastException.
        return newInstance((FreshPurchaseRequestBranchSetRepository) repositoryProvider.get());
    }

    public static FreshPurchaseRequestBranchSetViewModel_Factory create(
            lg.d_2 repositoryProvider) {
        return new FreshPurchaseRequestBranchSetViewModel_Factory(repositoryProvider);
    }

    public static FreshPurchaseRequestBranchSetViewModel newInstance(
            FreshPurchaseRequestBranchSetRepository repository) {
        return new FreshPurchaseRequestBranchSetViewModel(repository);
    }
}
