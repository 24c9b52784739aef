/*
 * Holds two nested module classes for ShelfSeqAdjustViewModel. BindsModule maps the ViewModel to
 * the ViewModel base type, and KeyModule supplies a constant true.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager;

import androidx.lifecycle.ViewModel;

public final class ShelfSeqAdjustViewModel_HiltModules {

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShelfSeqAdjustViewModel shelfSeqAdjustViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    /**
     * Private, so this outer holder class is never instantiated.
     */
    private ShelfSeqAdjustViewModel_HiltModules() {
    }
}
