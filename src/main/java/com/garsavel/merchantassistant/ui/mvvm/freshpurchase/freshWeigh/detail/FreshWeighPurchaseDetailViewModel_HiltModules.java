/*
 * Holds two nested Hilt modules for the detail view model. BindsModule maps the concrete view
 * model to the ViewModel type, and KeyModule.provide always returns true for the view model's key.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail;

import androidx.lifecycle.ViewModel;

public final class FreshWeighPurchaseDetailViewModel_HiltModules {
    private FreshWeighPurchaseDetailViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FreshWeighPurchaseDetailViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
