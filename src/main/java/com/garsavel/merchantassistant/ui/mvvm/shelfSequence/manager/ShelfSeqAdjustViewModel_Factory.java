package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager;

import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.ShelfSequenceRepository;

import lg.d_2;

/**
 * Each get builds a new ShelfSeqAdjustViewModel and reads the repository provider again. The
 * provider must yield a ShelfSequenceRepository, or the cast throws.
 */
public final class ShelfSeqAdjustViewModel_Factory implements d_2 {
    private final d_2 repositoryProvider;

    private ShelfSeqAdjustViewModel_Factory(d_2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ShelfSeqAdjustViewModel_Factory create(d_2 repositoryProvider) {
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
