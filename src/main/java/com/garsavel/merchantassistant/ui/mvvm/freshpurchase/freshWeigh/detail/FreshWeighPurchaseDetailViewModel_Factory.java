/*
 * Builds FreshWeighPurchaseDetailViewModel instances for Dagger from three javax.inject providers.
 * create stores the providers without resolving them. Each get call then asks every provider for a
 * value and passes the three results to newInstance. That means get builds a new view model on
 * each call, while the providers' own scoping decides whether dependencies are shared. newInstance
 * can also be called directly with ready objects.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighRepository;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingRepository;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.FreshPurchaseUtils;

public final class FreshWeighPurchaseDetailViewModel_Factory implements javax.inject.Provider<FreshWeighPurchaseDetailViewModel> {
    /**
     * The fields hold providers, not values, so nothing is resolved until get runs.
     */
    private final javax.inject.Provider<FreshPurchaseUtils> freshPurchaseUtilsProvider;

    private final javax.inject.Provider<FreshWeighRepository> repositoryProvider;

    private final javax.inject.Provider<FreshWeighScaleSettingRepository> scaleSettingRepositoryProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private FreshWeighPurchaseDetailViewModel_Factory(javax.inject.Provider<FreshWeighRepository> repositoryProvider,
                                                     javax.inject.Provider<FreshWeighScaleSettingRepository> scaleSettingRepositoryProvider,
                                                     javax.inject.Provider<FreshPurchaseUtils> freshPurchaseUtilsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.scaleSettingRepositoryProvider = scaleSettingRepositoryProvider;
        this.freshPurchaseUtilsProvider = freshPurchaseUtilsProvider;
    }

    @Override
    public FreshWeighPurchaseDetailViewModel get() {
        // The argument order must match newInstance and the view model constructor: repository,
        // then scale settings, then utilities.
        return newInstance(repositoryProvider.get(), scaleSettingRepositoryProvider.get(), freshPurchaseUtilsProvider.get());
    }

    /**
     * The parameter order differs from the field declaration order. The constructor assigns each
     * parameter to its field by name, so the order of the declarations does not matter.
     */
    public static FreshWeighPurchaseDetailViewModel_Factory create(
            javax.inject.Provider<FreshWeighRepository> repositoryProvider,
            javax.inject.Provider<FreshWeighScaleSettingRepository> scaleSettingRepositoryProvider,
            javax.inject.Provider<FreshPurchaseUtils> freshPurchaseUtilsProvider) {
        return new FreshWeighPurchaseDetailViewModel_Factory(repositoryProvider, scaleSettingRepositoryProvider, freshPurchaseUtilsProvider);
    }

    public static FreshWeighPurchaseDetailViewModel newInstance(FreshWeighRepository freshWeighRepository,
                                                                FreshWeighScaleSettingRepository scaleSettingRepository, FreshPurchaseUtils freshPurchaseUtils) {
        return new FreshWeighPurchaseDetailViewModel(freshWeighRepository, scaleSettingRepository, freshPurchaseUtils);
    }
}
