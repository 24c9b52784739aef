/*
 * Holds two injection modules for FreshPurchaseOrderFragmentViewModel. BindsModule declares a
 * binding from the view model to the ViewModel type, and KeyModule supplies a constant key flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import androidx.lifecycle.ViewModel;

public final class FreshPurchaseOrderFragmentViewModel_HiltModules {
    private FreshPurchaseOrderFragmentViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(FreshPurchaseOrderFragmentViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Always returns true; the matching key factory hands out this value.
         */
        public static boolean provide() {
            return true;
        }
    }
}
