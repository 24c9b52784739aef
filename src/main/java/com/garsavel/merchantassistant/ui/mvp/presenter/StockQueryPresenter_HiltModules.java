/*
 * Declares an abstract binding of StockQueryPresenter to ViewModel, plus a key module whose
 * provide always returns true. Both nested classes have private constructors, so no outside code
 * can instantiate them.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import androidx.lifecycle.ViewModel;

public final class StockQueryPresenter_HiltModules {
    private StockQueryPresenter_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(StockQueryPresenter viewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
