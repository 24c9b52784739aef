/*
 * Groups two Hilt module holders for the list view model: BindsModule declares the ViewModel
 * binding, and KeyModule's provide always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list;

import androidx.lifecycle.ViewModel;

public final class FreshWeighPurchaseListViewModel_HiltModules {
    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private FreshWeighPurchaseListViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FreshWeighPurchaseListViewModel freshWeighPurchaseListViewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }
}
