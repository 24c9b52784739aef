package com.garsavel.merchantassistant.ui.mvvm.mall;

import lg.d_2;

/**
 * The repository is taken from the provider on every get(), so each view model gets whatever
 * instance the provider returns then.
 */
public final class MallPromotionListViewModel_Factory implements d_2 {
    private final d_2 repositoryProvider;

    private MallPromotionListViewModel_Factory(d_2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MallPromotionListViewModel_Factory create(d_2 repositoryProvider) {
        return new MallPromotionListViewModel_Factory(repositoryProvider);
    }

    public static MallPromotionListViewModel newInstance(MallPromotionListRepository mallPromotionListRepository) {
        return new MallPromotionListViewModel(mallPromotionListRepository);
    }

    @Override
    public MallPromotionListViewModel get() {
        // Throws ClassCastException if the provider yields anything other than a
        // MallPromotionListRepository.
        return newInstance((MallPromotionListRepository) this.repositoryProvider.get());
    }
}
