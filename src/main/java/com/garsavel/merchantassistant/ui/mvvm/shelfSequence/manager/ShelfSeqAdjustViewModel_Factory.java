/*
 * Builds ShelfSeqAdjustViewModel instances, either through get using a provider of
 * ShelfSequenceRepository or through newInstance given a repository directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager;

import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceRepository;

import javax.inject.Provider;

public final class ShelfSeqAdjustViewModel_Factory implements Provider {
    private final Provider repositoryProvider;

    /**
     * Private, so instances come only from create, which wraps whatever provider it is given.
     */
    private ShelfSeqAdjustViewModel_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ShelfSeqAdjustViewModel_Factory create(Provider repositoryProvider) {
        return new ShelfSeqAdjustViewModel_Factory(repositoryProvider);
    }

    public static ShelfSeqAdjustViewModel newInstance(ShelfSequenceRepository shelfSequenceRepository) {
        return new ShelfSeqAdjustViewModel(shelfSequenceRepository);
    }

    @Override
    public ShelfSeqAdjustViewModel get() {
        return newInstance((ShelfSequenceRepository) this.repositoryProvider.get());
    }
}
