/*
 * Serves KeyModule's constant true as a singleton Provider of Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager;

import javax.inject.Provider;

public final class ShelfSeqAdjustViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first loaded, which happens on the
     * first create call, without explicit locking.
     */
    public static final class InstanceHolder {
        static final ShelfSeqAdjustViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelfSeqAdjustViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static ShelfSeqAdjustViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ShelfSeqAdjustViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the constant true, so every call returns the same cached Boolean.TRUE.
        return Boolean.valueOf(provide());
    }
}
