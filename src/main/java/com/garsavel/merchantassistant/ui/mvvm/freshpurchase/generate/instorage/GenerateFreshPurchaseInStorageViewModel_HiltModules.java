/*
 * Holds two Hilt module shapes for the in-storage view model. KeyModule answers true, and
 * BindsModule declares GenerateFreshPurchaseInStorageViewModel bound as a ViewModel. Private
 * constructors stop either holder from being instantiated.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage;

import androidx.lifecycle.ViewModel;

public final class GenerateFreshPurchaseInStorageViewModel_HiltModules {
    private GenerateFreshPurchaseInStorageViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * This constant is the value KeyModule_ProvideFactory passes on.
         */
        public static boolean provide() {
            return true;
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(GenerateFreshPurchaseInStorageViewModel generateFreshPurchaseInStorageViewModel);
    }
}
