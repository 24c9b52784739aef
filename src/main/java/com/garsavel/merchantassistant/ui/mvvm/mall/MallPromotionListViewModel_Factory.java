/*
 * Builds a MallPromotionListViewModel from a repository Provider. Each get() fetches a repository
 * from the provider and passes it to the view model's constructor, and newInstance does the same
 * for a repository supplied directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall;

import javax.inject.Provider;

public final class MallPromotionListViewModel_Factory implements Provider {
    /**
     * A raw Provider, so get() casts what it returns; a provider that yields any other type fails
     * there with ClassCastException.
     */
    private final Provider repositoryProvider;

    private MallPromotionListViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The only way to obtain this factory, since the constructor is private; each call creates a
     * new one.
     */
    public static MallPromotionListViewModel_Factory create(Provider repositoryProvider) {
        return new MallPromotionListViewModel_Factory(repositoryProvider);
    }

    public static MallPromotionListViewModel newInstance(MallPromotionListRepository mallPromotionListRepository) {
        return new MallPromotionListViewModel(mallPromotionListRepository);
    }

    @Override
    public MallPromotionListViewModel get() {
        return newInstance((MallPromotionListRepository) this.repositoryProvider.get());
    }
}
