/*
 * Provider that constructs a new MallPromotionListViewModel per get(), supplying a repository
 * fetched from the provider given to create().
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type;

import javax.inject.Provider;

public final class MallPromotionListViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    private MallPromotionListViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MallPromotionListViewModel_Factory create(Provider repositoryProvider) {
        return new MallPromotionListViewModel_Factory(repositoryProvider);
    }

    public static MallPromotionListViewModel newInstance(MallPromotionListRepository mallPromotionListRepository) {
        return new MallPromotionListViewModel(mallPromotionListRepository);
    }

    @Override
    public MallPromotionListViewModel get() {
        // The repository comes from the provider on every call, so whether instances are shared
        // depends on that provider, and a value of a wrong type fails the cast.
        return newInstance((MallPromotionListRepository) this.repositoryProvider.get());
    }
}
